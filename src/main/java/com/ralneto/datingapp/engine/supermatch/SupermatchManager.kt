package com.ralneto.datingapp.engine.supermatch

import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.analytics.AnalyticsProvider
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.billing.StoreManager
import com.ralneto.datingapp.billing.SupermatchPurchaseHandler
import com.ralneto.datingapp.core.chat.NewMatchListener
import com.ralneto.datingapp.engine.networking.ApiProvider

/**
 * The user's balance of super matches: set at login, lowered by each one sent, raised by a
 * verified purchase; null while logged out.
 */
class SupermatchManager(api: ApiProvider, storeManager: StoreManager, analyticsManager: AnalyticsProvider)
    : AuthenticationManager.AuthenticationListener {

    /**
     * Null while logged out, until login sets the balance.
     */
    val superMatchTotal = MutableLiveData<Int?>()

    private val listeners = mutableListOf<NewMatchListener>()

    fun addListener(listener: NewMatchListener) = listeners.add(listener)

    fun removeListener(listener: NewMatchListener) = listeners.remove(listener)

    /**
     * The server answers a verified purchase with the new balance.
     */
    val purchaseHandler = SupermatchPurchaseHandler(api, storeManager, analyticsManager) { total ->
        superMatchTotal.postValue(total)
    }

    fun consumeSupermatch() {
        // A balance of 3 becomes 2. A null balance stays null.
        superMatchTotal.value = superMatchTotal.value?.minus(1)
    }

    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        // Uses setValue, so this runs on the main thread, unlike the purchase handler's postValue.
        superMatchTotal.value = null
    }
}
