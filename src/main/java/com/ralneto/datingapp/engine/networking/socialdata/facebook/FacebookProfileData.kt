/*
 * Mirrors the nested JSON shape. Location holds a wrapper whose inner location carries city,
 * country code and coordinates, and hometown carries only a name.
 */
package com.ralneto.datingapp.engine.networking.socialdata.facebook

/**
 * The Graph API's "me" fields the app reads.
 */
class FacebookProfileData(
    val first_name: String?,
    val last_name: String?,
    val gender: String?,
    val email: String?,
    val birthday: String,
    val location: FbLocationWrapper?,
    val hometown: FbNamed?
) {
    /**
     * Adds one level of nesting around FbLocation, and either level may be null.
     */
    class FbLocationWrapper(val location: FbLocation?)

    class FbLocation(val city: String?, val country_code: String?, val latitude: Double?, val longitude: Double?)

    class FbNamed(val name: String?)
}
