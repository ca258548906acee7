/*
 * Bridges one FacebookProfilePictureRequest to any number of waiting ProfilePictureListener
 * callers. Each load queues its listener and starts the request again, and the first result goes
 * to every queued listener, which is then removed.
 */
package com.ralneto.datingapp.engine.networking.socialdata.facebook

import com.ralneto.datingapp.engine.networking.socialdata.ProfilePictureProvider

class FacebookProfilePictureProvider : ProfilePictureProvider
  , FacebookProfilePictureRequestListener {

  private val pictureRequest = FacebookProfilePictureRequest(this)
  private val listeners = ArrayList<ProfilePictureProvider.ProfilePictureListener>()

  override fun loadProfilePictures(listener: ProfilePictureProvider.ProfilePictureListener) {
    listeners.add(listener)

    pictureRequest.getProfilePictures()
  }

  override fun onProfilePicturesLoaded(imageUrls: List<String>) {
    // Loops over a copy so removal during delivery is allowed.
    listeners.toList().forEach { listener ->
      listener.onPicturesLoaded(imageUrls)

      listeners.remove(listener)
    }
  }

  override fun onError(error: Error) {
    listeners.toList().forEach { listener ->
      listener.onError(error)

      listeners.remove(listener)
    }
  }
}
