package com.ralneto.datingapp.core.components

import android.content.Context
import com.ralneto.datingapp.engine.notifications.NotificationHandler

/**
 * The app-wide components the engine does not hold: the one NotificationHandler of the push service.
 */
object AppComponentLocator {
    /**
     * Created once with the object, so every caller shares this handler.
     */
    private val notificationHandler = NotificationHandler()

    /**
     * Every context gets this same object.
     */
    fun locate(context: Context) = this

    fun notificationHandler() = notificationHandler
}
