package com.ralneto.datingapp.engine.models.matching

import com.ralneto.datingapp.engine.models.Profile
import com.ralneto.datingapp.ui.messages.matchqueue.MatchQueueAdapter.MatchQueueElement
import java.util.Date

/**
 * A super match the user has been offered and not yet answered.
 */
class PotentialSuperMatchProfileData(val profile: Profile, val createdUtc: Date, val expiryUtc: Date) : MatchQueueElement {
    /**
     * Shows in the match queue as a SUPERMATCH element. Unlike MatchProfileData, both of its dates
     * are required.
     */
    override val type get() = MatchQueueElement.Type.SUPERMATCH
}
