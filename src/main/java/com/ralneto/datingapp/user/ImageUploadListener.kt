/*
 * Reports that an image upload ended in an Error or finished.
 */
package com.ralneto.datingapp.user

interface ImageUploadListener {

    fun onError(error: Error)
    fun onFinished()
}
