/*
 * Delivers the loaded current user profile, or an Error if loading fails.
 */
package com.ralneto.datingapp.user

import com.ralneto.datingapp.engine.models.CurrentUserProfile

interface ProfileListener {
    fun onProfileLoaded(profile: CurrentUserProfile)
    fun onError(error: Error)
}
