/*
 * Holds another user's public profile and carries it through Parcels between screens. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them, and
 * MatchProfileData and PotentialMatch write this layout inline before their own fields. Equality
 * and hashing use only id. ModelMapper builds a preview Profile from CurrentUserProfile and
 * applies the user's choices about what to show.
 */
package com.ralneto.datingapp.engine.models

import android.os.Parcel
import android.os.Parcelable
import com.ralneto.datingapp.engine.util.DateParser
import java.util.Date

/**
 * Another user's public profile. A null dateOfBirth or city is one the user chose to hide.
 */
class Profile(
    val id: Int,
    val firstName: String,
    val dateOfBirth: Date?,
    val currentCity: String?,
    val homeCity: String?,
    val height: Int,
    val gender: Gender,
    val intent: Intent,
    val imageUrls: Array<String>,
    val thumbnail: String,
    val profilePicture: String
) : Parcelable {

    /**
     * Throws when a required string is missing or an enum name is unknown, because of the !! reads
     * and valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as? Date,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        Gender.valueOf(parcel.readString()!!),
        Intent.valueOf(parcel.readString()!!),
        parcel.createStringArray()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        // Writes the Date, or null, as a Serializable; the reader's safe cast gives null back.
        dest.writeSerializable(dateOfBirth)
        dest.writeString(currentCity)
        dest.writeString(homeCity)
        dest.writeInt(height)
        // Enums travel by name, so reading needs the same constant names as writing.
        dest.writeString(gender.name)
        dest.writeString(intent.name)
        dest.writeStringArray(imageUrls)
        dest.writeString(thumbnail)
        dest.writeString(profilePicture)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = other is Profile && other.id == id

    override fun hashCode() = id

    /**
     * Shows the user's own profile as others see it, for the preview.
     */
    object ModelMapper {
        /**
         * Unset fields get defaults: id 0, height 0, gender OTHER and intent OPEN. A hidden age or
         * city becomes null, and the first image, or an empty string, serves as both thumbnail and
         * profile picture.
         */
        fun from(profile: CurrentUserProfile): Profile = Profile(
            0,
            profile.firstName ?: "",
            if (profile.showAge) profile.dateOfBirth?.let { DateParser.parse(it) } else null,
            if (profile.showCurrentCity) profile.currentCity else null,
            if (profile.showHomeCity) profile.homeCity else null,
            profile.height ?: 0,
            profile.gender ?: Gender.OTHER,
            profile.intent ?: Intent.OPEN,
            profile.imageUrls,
            profile.imageUrls.firstOrNull() ?: "",
            profile.imageUrls.firstOrNull() ?: ""
        )
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel) = Profile(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }
}
