package com.ralneto.datingapp.engine.models

/**
 * The user's own profile, sent and received whole. dateOfBirth is "yyyy-MM-dd"; questions maps a
 * question key to the answer's index.
 */
data class CurrentUserProfile(
    var firstName: String? = null,
    var lastName: String? = null,
    var gender: Gender? = null,
    var email: String? = null,
    var dateOfBirth: String? = null,
    var currentCity: String? = null,
    var countryCode: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var homeCity: String? = null,
    var showAge: Boolean = true,
    var showCurrentCity: Boolean = true,
    var showHomeCity: Boolean = true,
    var height: Int? = null,
    var intent: Intent? = null,
    var questions: Map<String, Int>? = null,
    var imageUrls: Array<String> = arrayOf()
)
