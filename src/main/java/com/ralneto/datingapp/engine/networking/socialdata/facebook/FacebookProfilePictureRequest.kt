package com.ralneto.datingapp.engine.networking.socialdata.facebook

import android.util.Log
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Fetches profile pictures from the user's "Profile Pictures" album on Facebook: the album is looked up first, then its photos are fetched
 *
 * <strong>Note:</strong> The fetching completes asynchronously
 */
@Suppress("DEPRECATION") // Disables deprecation warnings for the Facebook SDK usages
class FacebookProfilePictureRequest(private val listener: FacebookProfilePictureRequestListener? = null) {

    // A simple model and its adapter for parsing out the albums information fetched from Facebook
    private val albumJsonAdapter: JsonAdapter<AlbumResponse> = Moshi.Builder().build().adapter(
            AlbumResponse::class.java
    )

    // A simple model and its adapter for parsing out the photo urls information fetched from Facebook
    private val pictureJsonAdapter: JsonAdapter<PictureResponse> = Moshi.Builder().build().adapter(
            PictureResponse::class.java
    )

    /**
     * Fetches profile pictures from the user's Facebook account, executed asynchronously. If it succeeded, results arrive through the listener
     */
    fun getProfilePictures() {
        // Only starts the album lookup and returns at once. The photo fetch is chained from its
        // callback, and all results reach the listener later.
        findProfileAlbum()
    }

    /**
     * Fetches album data from Facebook
     */
    private fun findProfileAlbum() {
        // Initializes the request
        val request = GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me?fields=albums{name}",
                null,
                HttpMethod.GET,
                // Action taken when request has completed
                object : GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        val error = response.error
                        if (error != null && listener != null) {
                            listener.onError(Error(error.errorMessage))
                            return
                        }

                        // Fetches the album list from the response, and filters them to find profile pictures album
                        val albums = albumJsonAdapter.fromJson(response.jsonObject.toString())
                        // Only the first album whose name matches "Profile Pictures" is used,
                        // ignoring case. If the albums are missing or unparsable, this is null and
                        // the listener gets an empty list rather than an error.
                        val profileAlbum = albums?.albums?.data?.firstOrNull {
                            it.name.equals("Profile Pictures", ignoreCase = true)
                        }

                        // If the album was found, fetch its photos
                        if (profileAlbum != null) {
                            // Logs the matched album before its photos are requested.
                            Log.d("ProfilePicRequest", profileAlbum.toString())
                            // Calls the private overload with the album, not the public
                            // no-argument entry point.
                            getProfilePictures(profileAlbum)
                        } else {
                            // Otherwise inform that photos couldn't be found
                            listener?.onProfilePicturesLoaded(emptyList())
                        }
                    }
                }
        )
        // executeAsync returns immediately. onCompleted runs once the Graph response arrives, so
        // nothing after this call can rely on the albums.
        request.executeAsync()
    }

    /**
     * Fetches photos from an album
     *
     * @param album The album from where to fetch the photos
     */
    private fun getProfilePictures(album: AlbumResponse.Album) {
        // Initializes the request
        val request = GraphRequest(
                AccessToken.getCurrentAccessToken(),
                String.format("%s/photos?fields=images", album.id),
                null,
                HttpMethod.GET,
                // Action taken when request has completed
                object : GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        val error = response.error
                        if (error != null && listener != null) {
                            listener.onError(Error(error.errorMessage))
                            return
                        }

                        // Fetches the list of photos
                        val photos = pictureJsonAdapter.fromJson(response.jsonObject.toString())?.data
                                ?: run {
                                    // The return leaves onCompleted, because run is inlined. An
                                    // unparsable body or a missing data field ends the request
                                    // here with an error instead of an empty list.
                                    listener?.onError(Error("Failed to get profile pictures"))
                                    return
                                }

                        // Extracts the picture urls from the response
                        val pictureUrls = mutableListOf<String>()
                        for (picture in photos) {
                            // Finds the best image with the largest dimensions available for the picture
                            val highestResImage = picture.images.maxByOrNull {
                                it.width * it.height
                            }

                            // Adds the url to the list if it could be found
                            highestResImage?.source?.let {
                                pictureUrls.add(it)
                            }
                        }

                        // Informs the listener about the pictures
                        listener?.onProfilePicturesLoaded(pictureUrls)
                    }
                }
        )
        // Runs asynchronously like the album request. The listener is told only from this
        // callback.
        request.executeAsync()
    }
}
