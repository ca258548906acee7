/*
 * A match with its chat channel, written to a Parcel as the Profile's fields followed by its own
 * fields.
 */
package com.ralneto.datingapp.engine.models.matching

import android.os.Parcel
import android.os.Parcelable
import com.ralneto.datingapp.engine.models.Profile
import java.util.Date

/**
 * A match with its chat channel; a null expiry never expires.
 */
data class MatchProfileData(
    val profile: Profile,
    val expiry: Date?,
    val created: Date?,
    val chatId: String,
    val isSuperMatch: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        profile.writeToParcel(dest, flags)
        dest.writeSerializable(expiry)
        dest.writeSerializable(created)
        dest.writeString(chatId)
        // Writes the boolean as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(if (isSuperMatch) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MatchProfileData> {
        /**
         * Profile(parcel) must read first, in write order; a null expiry or created date comes
         * back through the safe cast.
         */
        override fun createFromParcel(parcel: Parcel) = MatchProfileData(
            Profile(parcel), parcel.readSerializable() as? Date, parcel.readSerializable() as? Date,
            parcel.readString()!!, parcel.readByte() != 0.toByte()
        )

        override fun newArray(size: Int) = arrayOfNulls<MatchProfileData>(size)
    }
}
