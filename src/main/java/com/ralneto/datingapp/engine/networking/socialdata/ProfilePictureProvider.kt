/*
 * Callback contract for loading profile image URLs asynchronously, reporting either the list or an
 * error.
 */
package com.ralneto.datingapp.engine.networking.socialdata

interface ProfilePictureProvider {
  interface ProfilePictureListener {
    fun onPicturesLoaded(imageUrls: List<String>)

    fun onError(error: Error)
  }

  fun loadProfilePictures(listener: ProfilePictureListener)
}
