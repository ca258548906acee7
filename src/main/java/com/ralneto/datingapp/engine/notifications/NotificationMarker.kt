package com.ralneto.datingapp.engine.notifications

/**
 * Marker interface for notifications
 */
interface NotificationMarker
