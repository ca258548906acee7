/*
 * Fetches images through Glide in two ways: getImage downloads one URL at its original size and
 * passes the resulting File, or null on failure, to the caller's callback through
 * LoadCallbackListener. preloadImages starts loads for a list of URLs, keeping the disk and memory
 * caches enabled, with PreloadListener attached. Both listeners return false, so Glide carries on
 * with its own handling of the target after each callback.
 */
package com.ralneto.datingapp.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.request.target.Target
import java.io.File

class ImageDownloader(context: Context) : ImageProvider {

    private val glide = Glide.with(context)

    class LoadCallbackListener(private val callback: (File?) -> Unit, private val url: String) : RequestListener<File> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            callback(null)
            Log.d("IMAGE LOAD", "$url FAILED")
            // Returning false leaves failure handling to Glide. The callback has already received
            // null by this point, so callers must treat null as a failed download.
            return false
        }

        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            callback(resource)
            Log.d("IMAGE LOAD", "$url SUCCESS")
            return false
        }
    }

    class PreloadListener() : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    override fun getImage(url: String, callback: (image: File?) -> Unit) {
        // With SIZE_ORIGINAL, the request asks for the source dimensions rather than a resized
        // copy. downloadOnly then delivers the downloaded File itself instead of a decoded image.
        val future = PreloadTarget.obtain<File>(glide, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        glide.downloadOnly().load(url).listener(LoadCallbackListener(callback,url)).into(future)
    }

    override fun preloadImages(urls: List<String>) {
        // Only a URL equal to the first entry gets IMMEDIATE priority, because indexOf finds the
        // first match. For ["a","b","a"], both "a" loads are IMMEDIATE and "b" is NORMAL.
        // DiskCacheStrategy.DATA caches the unmodified source bytes on disk.
        urls.forEach { url ->
            glide.applyDefaultRequestOptions(RequestOptions()
                .priority(if (urls.indexOf(url) == 0) Priority.IMMEDIATE else Priority.NORMAL)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA))
                .load(url).listener(PreloadListener()).preload()
        }
    }
}
