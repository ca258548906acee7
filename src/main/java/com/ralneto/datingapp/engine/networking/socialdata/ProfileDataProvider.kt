/*
 * Sets out a callback contract. A caller passes a ProfileDataListener to loadProfileData, and the
 * result comes back through onProfileDataSuccess with a SocialProfile or through
 * onProfileDataFailed with an Error. SocialProfile keeps its snake_case constructor fields private
 * and exposes each one through an accessor function. Gender and birth date are non-null, and every
 * other field may be null.
 */
package com.ralneto.datingapp.engine.networking.socialdata

import com.ralneto.datingapp.engine.models.Gender

/**
 * The user's profile data from a social network, delivered asynchronously through the listener.
 */
interface ProfileDataProvider {
    interface ProfileDataListener {
        fun onProfileDataSuccess(profile: SocialProfile)

        fun onProfileDataFailed(error: Error)
    }

    fun loadProfileData(listener: ProfileDataListener)

    /**
     * birth_date is "yyyy-MM-dd"; location is the current city.
     */
    class SocialProfile(
        private val first_name: String?,
        private val last_name: String?,
        private val gender: Gender,
        private val email: String?,
        private val birth_date: String,
        private val location: String?,
        private val country_code: String?,
        private val latitude: Double?,
        private val longitude: Double?,
        private val hometown: String?
    ) {
        fun firstName() = first_name
        fun lastName() = last_name
        fun gender() = gender
        fun email() = email
        // Returns the stored string as is, with no parsing and no check of its format.
        fun dateOfBirth() = birth_date
        // Named currentCity but reads the location field, while homeCity reads hometown.
        fun currentCity() = location
        fun countryCode() = country_code
        fun latitude() = latitude
        fun longitude() = longitude
        fun homeCity() = hometown
    }
}
