/*
 * Sets out how callers ask for a location, hear its outcome, and learn that permission is missing.
 */
package com.ralneto.datingapp.location

import android.location.Location
import com.ralneto.datingapp.auth.AuthenticationManager

interface LocationManager : AuthenticationManager.AuthenticationListener {
    fun requestLocation(callback: LocationListener? = null)

    interface LocationListener {
        fun onLocationUnavailable()
        fun onLocationReceived(location: Location)
    }
    /**
     * Extends Error, not Exception, so a catch of Exception does not stop it.
     */
    class NoPermissionException : Error()
}
