/*
 * Contract for logging a subscription purchase by quantity or by duration, together with whether
 * it succeeded.
 */
package com.ralneto.datingapp.analytics

interface SubscriptionEventLogger {
    fun logQuantityPurchase(quantity: Int, success: Boolean)
    fun logDurationPurchase(duration: String, success: Boolean)
}
