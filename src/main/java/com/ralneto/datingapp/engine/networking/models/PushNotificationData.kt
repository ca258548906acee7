/*
 * Carries one push token string as a read-only property.
 */
package com.ralneto.datingapp.engine.networking.models

class PushNotificationData(val token: String)
