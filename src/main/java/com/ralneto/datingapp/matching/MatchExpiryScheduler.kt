/*
 * Keeps one pending expiry alarm on a java.util.Timer: scheduleNext replaces any earlier alarm
 * with one for the given date, and when it fires every registered listener is notified on the
 * timer's thread.
 */
package com.ralneto.datingapp.matching

import java.util.Date
import java.util.Timer
import java.util.TimerTask

class MatchExpiryScheduler : ExpiryScheduler {
    private var timer: Timer = Timer()
    private val listeners: MutableList<ExpiryScheduler.ExpiryListener> = mutableListOf()

    /**
     * Cancelling first ends the fired timer's thread; a later scheduleNext builds a new Timer, so
     * rescheduling still works.
     */
    private fun reportTimeElapsed() {
        this.clear()
        listeners.forEach { it.onTimeElapsed() }
    }

    override fun registerListener(listener: ExpiryScheduler.ExpiryListener) {
        listeners.add(listener)
    }

    override fun scheduleNext(expiryTime: Date) {
        // The previous timer is cancelled, so only the latest schedule fires.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                this@MatchExpiryScheduler.reportTimeElapsed()
            }

        }, expiryTime)
    }

    override fun clear() {
        this.timer.cancel()
        this.timer.purge()
    }
}
