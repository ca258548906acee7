/*
 * Bridges a single Facebook profile request to any number of waiting ProfileDataListener callers.
 * Each loadProfileData call queues its listener and starts a fresh request, and whichever result
 * arrives first goes to every queued listener, which is then dropped, so later results may find
 * nobody waiting.
 */
package com.ralneto.datingapp.engine.networking.socialdata.facebook

import com.ralneto.datingapp.engine.networking.socialdata.ProfileDataProvider

class FacebookProfileDataProvider
  : ProfileDataProvider, FacebookProfileDataRequestListener {

  private val request = FacebookProfileDataRequest(this)
  private val listeners = ArrayList<ProfileDataProvider.ProfileDataListener>()

  override fun loadProfileData(listener: ProfileDataProvider.ProfileDataListener) {
    listeners.add(listener)

    request.getProfileData()
  }

  override fun onProfileLoaded(profile: ProfileDataProvider.SocialProfile) {
    // Loops over a copy so removal during delivery is allowed, and a listener queued twice is
    // called twice.
    listeners.toList().forEach { listener ->
      listener.onProfileDataSuccess(profile)

      listeners.remove(listener)
    }
  }

  override fun onError(error: Error) {
    listeners.toList().forEach { listener ->
      listener.onProfileDataFailed(error)

      listeners.remove(listener)
    }
  }
}
