package com.ralneto.datingapp.engine.models.matching

import com.ralneto.datingapp.engine.models.Profile
import java.util.Date

/**
 * A super match the user has been offered and not yet answered.
 */
class PotentialSuperMatchProfileData(val profile: Profile, val createdUtc: Date, val expiryUtc: Date)
