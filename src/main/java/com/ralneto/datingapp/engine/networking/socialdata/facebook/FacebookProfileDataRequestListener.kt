/*
 * Receives the outcome of a Facebook profile request: a mapped profile or an error.
 */
package com.ralneto.datingapp.engine.networking.socialdata.facebook

import com.ralneto.datingapp.engine.networking.socialdata.ProfileDataProvider

interface FacebookProfileDataRequestListener {
  fun onProfileLoaded(profile: ProfileDataProvider.SocialProfile)

  fun onError(error: Error)
}
