/*
 * Fetches a single image file by URL asynchronously and preloads many.
 */
package com.ralneto.datingapp.image

import java.io.File

interface ImageProvider {

    fun getImage(url: String, callback: (File?) -> Unit)
    fun preloadImages(urls: List<String>)
}
