/*
 * Tracks whether the signed-in user has a subscription, held in LiveData. The purchase handler's
 * success callback posts true. Logout resets the value to null, not false.
 */
package com.ralneto.datingapp.subscription

import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.analytics.AnalyticsProvider
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.billing.StoreManager
import com.ralneto.datingapp.billing.SubscriptionPurchaseHandler
import com.ralneto.datingapp.networking.ApiClient

class SubscriptionManager(
    apiProvider: ApiClient,
    storeManager: StoreManager,
    analyticsManager: AnalyticsProvider
) : AuthenticationManager.AuthenticationListener {

    val hasSubscription: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val purchaseHandler: SubscriptionPurchaseHandler = SubscriptionPurchaseHandler(apiProvider, storeManager, analyticsManager, {
        // postValue may be called from any thread, unlike the setValue used on logout.
        hasSubscription.postValue(true)
    })

    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        hasSubscription.value = null
    }
}
