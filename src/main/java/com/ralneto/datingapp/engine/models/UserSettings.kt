/*
 * The user's account and notification settings; notification settings can be null.
 */
package com.ralneto.datingapp.engine.models

data class UserSettings(val hideAccount: Boolean, val notificationSettings: NotificationSettings?, val allowOtherBrands: Boolean)

data class NotificationSettings(val newMessages: Boolean, val newMatches: Boolean, val likes: Boolean)
