package com.ralneto.datingapp.matching

import java.util.Date

/**
 * Tells its listeners when a time is reached; listeners are called on a background thread.
 */
interface ExpiryScheduler {
    fun registerListener(listener: ExpiryListener)

    fun scheduleNext(expiryTime: Date)

    fun clear()

    interface ExpiryListener {
        // Runs on a background thread; post to the main thread before touching UI state.
        fun onTimeElapsed()
    }
}
