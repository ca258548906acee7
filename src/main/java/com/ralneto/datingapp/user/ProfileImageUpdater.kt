/*
 * Copies a map of images to the user's profile, one entry at a time. The chain starts in the
 * constructor: each entry's value is fetched through ImageProvider and the file is uploaded with
 * ApiClient. The next entry begins only after that upload succeeds. The first failed fetch or
 * upload ends the chain with completeCallback(false). After the last entry, every uploaded file is
 * saved through StorageProvider under the server's file name, and completeCallback(true) fires.
 */
package com.ralneto.datingapp.user

import com.ralneto.datingapp.image.ImageProvider
import com.ralneto.datingapp.image.StorageProvider
import com.ralneto.datingapp.engine.networking.models.ImageResponse
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient
import java.io.File

class ProfileImageUpdater(
    private val imageDownloader: ImageProvider,
    private val storageProvider: StorageProvider,
    private val api: ApiClient,
    images: Map<Int, String>,
    private val completeCallback: (success: Boolean) -> Unit
) {

    private val orderedImages: Iterator<Map.Entry<Int, String>>

    private val imageStore: MutableMap<String, File> = mutableMapOf()

    init {
        this.orderedImages = images.asSequence().iterator()
        // Work starts inside init, so callbacks may fire before the caller holds the constructed
        // object.
        next()
    }

    private fun next() {
        if (this.orderedImages.hasNext()) {

            val image = this.orderedImages.next()

            imageDownloader.getImage(image.value) { file ->
                if (file != null) {
                    this.uploadImage(file, image.key) { success ->
                        if (!success) {
                            this.completeCallback(false)
                        } else {
                            next()
                        }
                    }
                } else {
                    this.completeCallback(false)
                }
            }
        } else {

            // All the images were successfully downloaded & uploaded
            // Save these files to cache & complete
            this.imageStore.forEach { cachedImage ->
                this.storageProvider.save(cachedImage.value, cachedImage.key)
            }
            this.completeCallback(true)
        }
    }

    private fun uploadImage(file: File, index: Int, callback: (success: Boolean) -> Unit) {

        // Keys are sent as key plus one, so an entry with key 0 uploads to slot 1.
        this.api.saveImage(file, index+1, object: ApiCallback<ImageResponse> {

            override fun onComplete() {

            }

            override fun onSuccess(response: ImageResponse?) {
                // A null response still counts as success, but that file is left out of the final
                // cache save.
                response?.let {
                    imageStore[it.fileName] = file
                }
                callback(true)
            }

            override fun onError(error: Error) {
                callback(false)
            }
        })
    }
}
