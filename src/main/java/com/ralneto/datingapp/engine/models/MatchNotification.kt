/*
 * Holds one match notification as a Parcelable value, built from match profile data, from a
 * potential super match plus a date, or from a parcel. writeToParcel and the parcel constructor
 * handle the same six fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.ralneto.datingapp.engine.models

import android.os.Parcel
import android.os.Parcelable
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.ui.util.extensions.isInFuture
import java.util.Date

open class MatchNotification(
    val matchDate: Date?,
    val expiryDate: Date?,
    val userId: Int,
    val name: String,
    val profileImageUrl: String,
    val isSuperMatch: Boolean
): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * misreads every later field; a null name or image URL in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as? Date,
        parcel.readSerializable() as? Date,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    constructor(match: MatchProfileData): this(
		match.created,
		match.expiry,
        match.profile.id,
        match.profile.firstName,
        match.profile.profilePicture,
        match.isSuperMatch
    )

    /**
     * Sets no expiry and always marks a super match, so isValid stays true.
     */
    constructor(match: PotentialSuperMatchNotification, date: Date): this(
        date,
        null,
        match.userId,
        match.name,
        match.profileImageUrl,
        true
    )

    /**
     * With no expiry date the notification counts as valid; otherwise it is valid only while that
     * date lies in the future.
     */
    val isValid get() = expiryDate?.isInFuture() ?: true

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(matchDate)
        dest.writeSerializable(expiryDate)
        dest.writeInt(userId)
        dest.writeString(name)
        dest.writeString(profileImageUrl)
        dest.writeByte(if (isSuperMatch) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MatchNotification> {
        override fun createFromParcel(parcel: Parcel): MatchNotification {
            return MatchNotification(parcel)
        }

        override fun newArray(size: Int): Array<MatchNotification?> {
            return arrayOfNulls(size)
        }
    }
}
