package com.ralneto.datingapp.analytics

import android.content.Context

/**
 * Holds the subscription analytics logger used throughout the application
 */
class AnalyticsProvider(context: Context) {
    /**
     * A single logger instance is created per provider, bound to the given context.
     */
    val analytics: SubscriptionEventLogger = FirebaseSubscriptionLogger(context)
}
