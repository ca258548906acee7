package com.ralneto.datingapp

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.Purchasable
import com.ralneto.datingapp.ui.settings.purchase.ProductProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.call
import server.list
import server.obj

class PurchaseTest : EngineTest() {

    /** Buys the product at the store, which sells it only under a token the test set: "paid", "refused" or null. */
    private fun <T : Purchasable> buy(provider: ProductProvider<T>, sku: String, purchaseToken: String?): String? {
        // With no pending purchase the store sells nothing, no listener is called and the result
        // is null.
        purchaseToken?.let { BillingClient.setPendingPurchase(RuntimeEnvironment.getApplication(), sku, it) }
        var products: List<T>? = null
        // Unconfined starts getProducts on this thread; the wait covers any suspension.
        GlobalScope.launch(Dispatchers.Unconfined) { products = provider.getProducts() }
        waitFor { products != null }
        val outcome = mutableListOf<String>()
        provider.purchase(Robolectric.setupActivity(Activity::class.java), products!!.first { it.product.sku == sku },
            object : ProductProvider.PurchaseListener {
                override fun onVerifyingPurchase() {}
                override fun onPurchaseSuccess() { outcome += "paid" }
                override fun onPurchaseFailed(reason: Int?) { outcome += "refused" }
            })
        // Runs the main-thread work the purchase flow posted.
        shadowOf(Looper.getMainLooper()).idle()
        // With no token no outcome ever arrives, so there is nothing to wait for.
        if (purchaseToken != null) waitFor { outcome.isNotEmpty() }
        // Null when nothing was reported, and also when more than one outcome was.
        return outcome.singleOrNull()
    }

    @Test
    fun aSubscriptionIsUnpaidUnlessTheServerVerifiesTheStoresPurchase() {
        login()
        val subscriptions = engine.subscriptionManager.purchaseHandler
        assertNull(buy(subscriptions, "weekly", null))
        // A token the server never registered is refused and leaves the user unsubscribed.
        assertEquals("refused", buy(subscriptions, "weekly", "unpaid-" + newToken()))
        assertEquals(false, engine.subscriptionManager.hasSubscription.value)

        val token = "paid-" + newToken()
        // Registering makes the server accept this token as paid.
        server.registerPurchase(token)
        assertEquals("paid", buy(subscriptions, "monthly", token))
        waitFor { engine.subscriptionManager.hasSubscription.value == true }
    }

    @Test
    fun boughtSuperMatchesAreSpentOnASuperMatch() {
        setDeviceLocation()
        login()
        val token = "paid-" + newToken()
        server.registerPurchase(token)
        assertEquals("paid", buy(engine.supermatchManager.purchaseHandler, "com.ralneto.thelist.supermatch.10", token))
        // The bought product adds ten super matches to a total of zero.
        waitFor { engine.supermatchManager.superMatchTotal.value == 10 }

        val bobName = "Bob-" + newToken()
        val bob = serverUser(bobName, "MALE")
        saveProfile(profile("Ann", Gender.FEMALE))
        waitFor { engine.discoverySettingsManager.settings.value != null }
        engine.matchEngine.updateMatches()
        val queue = engine.matchEngine.matchQueue
        waitFor { queue.any { it.profile.firstName == bobName } }
        engine.matchEngine.setResultForMatch(queue.first { it.profile.firstName == bobName }, LikeResponse.SuperMatch)
        // Spending one on Bob lowers the total from 10 to 9, and Bob's side lists Ann as a
        // potential super match.
        waitFor { engine.supermatchManager.superMatchTotal.value == 9 }
        assertEquals("Ann", server.call("GET", "match", bob).second.obj()["potentialSuperMatches"].list().single()["profile"].obj()["firstName"])
    }
}
