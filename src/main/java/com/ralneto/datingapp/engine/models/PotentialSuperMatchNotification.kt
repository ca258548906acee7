package com.ralneto.datingapp.engine.models

import android.os.Parcel
import android.os.Parcelable
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData
import java.util.Date

/**
 * A super match offered to the user, who has not answered it yet. It has its own CREATOR, so it
 * keeps its type through a Parcel.
 */
class PotentialSuperMatchNotification : MatchNotification {
    constructor(matchDate: Date?, expiryDate: Date?, userId: Int, name: String, profileImageUrl: String) :
            super(matchDate, expiryDate, userId, name, profileImageUrl, true)

    /**
     * The offer's created and expiry times become the match and expiry dates. The profile picture
     * becomes the image.
     */
    constructor(match: PotentialSuperMatchProfileData) :
            this(match.createdUtc, match.expiryUtc, match.profile.id, match.profile.firstName, match.profile.profilePicture)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Reading with this CREATOR, not the base type's, is what keeps the subtype.
     */
    companion object CREATOR : Parcelable.Creator<PotentialSuperMatchNotification> {
        override fun createFromParcel(parcel: Parcel) = PotentialSuperMatchNotification(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PotentialSuperMatchNotification>(size)
    }
}
