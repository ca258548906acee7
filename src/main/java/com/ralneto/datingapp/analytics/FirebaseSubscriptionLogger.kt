/*
 * Sends subscription purchase outcomes to Firebase Analytics. Both methods log the same event
 * name, one carrying the purchased quantity and the other a duration string.
 */
package com.ralneto.datingapp.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseSubscriptionLogger(context: Context) : SubscriptionEventLogger  {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logQuantityPurchase(quantity: Int, success:Boolean) {
        val bundle = Bundle()
        // Firebase gets the success flag as a number rather than a boolean, with true stored as 1
        // and false as 0.
        val state: Long = if (success) 1 else 0
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
        bundle.putLong("success", state)

        firebaseAnalytics.logEvent("subscription_purchase", bundle)
    }

    override fun logDurationPurchase(duration: String, success: Boolean) {
        val bundle = Bundle()
        val state: Long = if (success) 1 else 0
        bundle.putString("subscription_duration", duration)
        bundle.putLong("success", state)

        firebaseAnalytics.logEvent("subscription_purchase", bundle)
    }
}
