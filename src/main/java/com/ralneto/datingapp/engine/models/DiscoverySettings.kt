package com.ralneto.datingapp.engine.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The one stored row has id 1, the row DiscoverySettingsDao reads.
 */
@Entity
data class DiscoverySettings(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val searchMaxDistance: Int,
    val minHeight: Int,
    val maxHeight: Int,
    val minAge: Int,
    val maxAge: Int,
    val intent: IntentSearchOption,
    val interestedIn: InterestedInSearchOption
)
