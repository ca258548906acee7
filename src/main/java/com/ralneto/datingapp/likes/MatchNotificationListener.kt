/*
 * Receives match notifications, errors and a final close signal from a match source.
 */
package com.ralneto.datingapp.likes

import com.ralneto.datingapp.engine.models.MatchNotification

interface MatchNotificationListener {
    fun onMatch(notification: MatchNotification)
    fun onError(error: Error)
    fun onClose()
}
