/*
 * Receives match notifications, which ChatManager forwards only while the app is active.
 */
package com.ralneto.datingapp.chat

import com.ralneto.datingapp.engine.models.MatchNotification

interface MatchNotificationListener {
    fun onMatchNotification(notification: MatchNotification)
}
