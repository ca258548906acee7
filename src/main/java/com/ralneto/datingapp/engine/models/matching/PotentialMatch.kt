/*
 * A profile offered to the user, written to a Parcel as the profile's fields followed by one byte
 * for isSuperMatch.
 */
package com.ralneto.datingapp.engine.models.matching

import android.os.Parcel
import android.os.Parcelable
import com.ralneto.datingapp.engine.models.Profile

/**
 * A profile offered to the user; isSuperMatch marks one who super matched the user.
 */
data class PotentialMatch(val profile: Profile, val isSuperMatch: Boolean) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        profile.writeToParcel(dest, flags)
        dest.writeByte(if (isSuperMatch) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PotentialMatch> {
        /**
         * Profile(parcel) has to read first to match the write order; a nonzero byte means super
         * match.
         */
        override fun createFromParcel(parcel: Parcel) = PotentialMatch(Profile(parcel), parcel.readByte() != 0.toByte())

        override fun newArray(size: Int) = arrayOfNulls<PotentialMatch>(size)
    }
}
