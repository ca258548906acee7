/*
 * Drives one editable profile photo slot: an image view plus a button whose icon shows add or
 * remove. setImage clears the slot for a null or empty source. Otherwise it loads the source
 * through Glide with centre crop and rounded corners, and switches the button only after the load
 * succeeds. setClickListener sends taps on either view to one callback.
 */
package com.ralneto.datingapp.ui.util

import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.ImageView
import com.ralneto.datingapp.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProfileImageHolder(
    private val imageView: ImageView,
    private val button: ImageButton,
    private val photoLoader: GlideRequests
) {

    /**
     * Read once at construction and truncated to whole pixels.
     */
    private val roundingRadius: Int =
        imageView.context.resources.getDimension(R.dimen.edit_profile_image_radius).toInt()

    fun setImage(resource: String?) {
        if (resource == null || resource.isEmpty()) {
            imageView.setImageResource(0)
            button.setImageResource(R.drawable.btn_add)
        } else {
            photoLoader
                .load(resource)
                .transforms(CenterCrop(), RoundedCorners(roundingRadius))
                .placeholder(imageView.drawable)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any, target: Target<Drawable>, dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        button.setImageResource(R.drawable.btn_remove)
                        // Returning false lets Glide still set the image into the view; a failed
                        // load leaves the button icon unchanged.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any,
                        target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(imageView)
        }
    }

    fun setClickListener(listener: () -> Unit) {
        imageView.setOnClickListener { listener.invoke() }
        button.setOnClickListener { listener.invoke() }
    }
}
