package com.ralneto.datingapp.core.chat

import com.ralneto.datingapp.engine.models.MatchNotification

/**
 * Told of a new match, or super match offer, while the app is open.
 */
interface NewMatchListener {
    /**
     * A super match offer may arrive as PotentialSuperMatchNotification, a MatchNotification
     * subtype.
     */
    fun onNewMatch(notification: MatchNotification)
}
