package com.ralneto.datingapp.engine.networking.socialdata.facebook

/**
 * Listener for the request that fetches a user's profile pictures from Facebook
 */
interface FacebookProfilePictureRequestListener {
    /**
     * Notifies when the requests has been completed successfully
     *
     * @param pictures List of urls to profile pictures. This list may be empty.
     */
    fun onProfilePicturesLoaded(pictures: List<String>): Unit

    /**
     * Notifies when the request failed due to some error
     *
     * @param error The error object explaining the cause of error
     */
    fun onError(error: Error)
}
