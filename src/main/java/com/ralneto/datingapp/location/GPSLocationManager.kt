/*
 * Caches one device location from the fused location provider and hands it to listeners.
 * requestLocation answers at once from the cache when it holds a location. Otherwise it queues the
 * listener, tells it no location is available yet, and starts a lastLocation fetch whose result
 * goes to every queued listener and fills the cache. successListener marks a fetch in flight, so
 * overlapping requests share one fetch, and onLogout empties the cache, queue and marker.
 */
package com.ralneto.datingapp.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.content.ContextCompat
import com.ralneto.datingapp.auth.AuthenticationManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

class GPSLocationManager(private val context: Context) : LocationManager {

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val listeners = ArrayList<LocationManager.LocationListener>()
    private var lastKnownLocation: Location? = null
    private var successListener: OnSuccessListener<Location>? = null

    /**
     * Runs after the fields above are set, since requestLocation needs the client and the list. A
     * missing permission is swallowed so that construction does not fail on it.
     */
    init {
        try {
            requestLocation()
        } catch (e: LocationManager.NoPermissionException) { }
    }

    private fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    override fun requestLocation(callback: LocationManager.LocationListener?) {
        if (!hasPermission()) throw LocationManager.NoPermissionException()

        lastKnownLocation?.let {
            callback?.onLocationReceived(it)
            return
        }

        callback?.let {
            listeners += it
            it.onLocationUnavailable()
        }
        // Example: A and then B ask before the fetch returns; both are queued and told
        // unavailable, but only A's call starts a fetch.
        if (successListener == null) {
            val successCallback = OnSuccessListener<Location> { location ->
                // A fetch that found no location lets the next request try again.
                successListener = null
                location?.let {
                    lastKnownLocation = it
                    listeners.forEach { listener ->
                        listener.onLocationReceived(it)
                    }
                    listeners.clear()
                }
            }
            fusedLocationClient.lastLocation.addOnSuccessListener(successCallback)
            successListener = successCallback
        }
    }

    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        lastKnownLocation = null
        successListener = null
        listeners.clear()
    }
}
