package com.ralneto.datingapp.engine.networking.socialdata.facebook

/**
 * The Graph API's answer to "me?fields=albums{name}".
 */
class AlbumResponse(val albums: Albums?) {
    /**
     * Both albums and data are nullable, so check each before reading the list.
     */
    class Albums(val data: List<Album>?)

    class Album(val id: String, val name: String) {
        override fun toString() = "Album $id: $name"
    }
}
