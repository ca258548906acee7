/*
 * Wraps the Play Billing client so callers can look up subscription and one-time products, start
 * purchases and receive purchases grouped by SKU. Building a StoreManager creates the client,
 * registers this object for purchase updates and starts connecting at once. The setup callback
 * stores the response code that isConnected reads. Purchases reach callers only through
 * PurchaseListeners registered per SKU, whether they come from a new purchase, an already-owned
 * item or a rescan of owned items. Queries and consumes are suspend functions that wait for the
 * client's async callbacks.
 */
package com.ralneto.datingapp.billing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.ralneto.datingapp.engine.Engine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StoreManager(context: Context) : PurchasesUpdatedListener {

    // Unknown SKUs map to a fresh empty listener list
    private val purchaseListeners: MutableMap<String, MutableList<PurchaseListener>> =
        mutableMapOf<String, MutableList<PurchaseListener>>().withDefault { mutableListOf() }
    private val billingClient: BillingClient
    /**
     * Last setup response code; -1 means not connected, so isConnected stays false until setup
     * reports OK.
     */
    private var billingResponse = -1

    init {
        BillingClient.newBuilder(context).apply {
            // Inside apply, this is the builder, so the qualified this is needed to register
            // StoreManager for onPurchasesUpdated.
            setListener(this@StoreManager)
            billingClient = build()
        }
        startConnection()
    }

    val isConnected: Boolean
        get() = billingResponse == BillingClient.BillingResponse.OK

    interface PurchaseListener {
        fun onPurchase(purchase: Purchase)
    }

    suspend fun getSubscriptions(skus: List<String>): List<SkuDetails> {
        // Suspends until querySkuDetailsAsync calls back; the list is returned only when the
        // response code is OK.
        return suspendCoroutine { cont ->
            val paramsBuilder = SkuDetailsParams.newBuilder()
            paramsBuilder.setSkusList(skus).setType(BillingClient.SkuType.SUBS)
            billingClient.querySkuDetailsAsync(paramsBuilder.build(), SkuDetailsResponseListener { responseCode, list ->
                if (responseCode == BillingClient.BillingResponse.OK) {
                    cont.resume(list)
                }
            })
        }
    }

    fun registerPurchaseListener(sku: String, listener: PurchaseListener) {
        // getValue on a withDefault map returns the default list without storing it, so the put
        // below is what keeps the first listener for a new SKU.
        val listeners = purchaseListeners.getValue(sku)
        listeners.add(listener)
        purchaseListeners[sku] = listeners
    }

    fun checkForUnverifiedPurchases() {
        if (isConnected) {
            // Owned one-time and subscription purchases both go to the listeners of their SKU; a
            // SKU with no listeners gets the empty default, so nothing is called.
            val inapps = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            for (purchase in inapps.purchasesList) {
                for (listener in purchaseListeners.getValue(purchase.sku)) {
                    listener.onPurchase(purchase)
                }
            }
            val subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            for (subPurchase in subs.purchasesList) {
                for (listener in purchaseListeners.getValue(subPurchase.sku)) {
                    listener.onPurchase(subPurchase)
                }
            }
        }
    }

    /**
     * Gives owned one-time purchases of this SKU to its listeners and returns true if there were
     * any.
     */
    private fun checkForUnverifiedPurchases(sku: String): Boolean {
        val inapps = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val allPurchases = inapps.purchasesList.filter {
            purchase -> purchase.sku == sku
        }
        allPurchases.forEach { purchase ->
            for (listener in purchaseListeners.getValue(purchase.sku)) {
                listener.onPurchase(purchase)
            }
        }
        return allPurchases.isNotEmpty()
    }

    /**
     * Resolves to true only when the client reports OK for consuming this purchase token.
     */
    suspend fun consumePurchase(purchase: Purchase): Boolean {
        return suspendCoroutine { cont ->
            billingClient.consumeAsync(purchase.purchaseToken) { responseCode, str ->
                cont.resume(responseCode == BillingClient.BillingResponse.OK)
            }
        }
    }

    /**
     * Only OK and ITEM_ALREADY_OWNED are handled; any other response code is ignored.
     */
    @SuppressLint("SwitchIntDef")
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        when(responseCode) {
            BillingClient.BillingResponse.OK -> {
                if (purchases == null) {
                    return
                }
                for (purchase in purchases) {
                    for (listener in purchaseListeners.getValue(purchase.sku)) {
                        listener.onPurchase(purchase)
                    }
                }
            }
            BillingClient.BillingResponse.ITEM_ALREADY_OWNED -> {
                // The owned item is not in this update, so a full rescan delivers it to listeners.
                checkForUnverifiedPurchases()
            }
        }
    }

    suspend fun getProducts(skus: List<String>): List<SkuDetails> {
        return suspendCoroutine { cont ->
            val paramsBuilder = SkuDetailsParams.newBuilder()
            paramsBuilder.setSkusList(skus).setType(BillingClient.SkuType.INAPP)
            billingClient.querySkuDetailsAsync(paramsBuilder.build(), SkuDetailsResponseListener { responseCode, list ->
                if (responseCode == BillingClient.BillingResponse.OK) {
                    cont.resume(list)
                }
            })
        }
    }

    fun purchase(activity: Activity, product: SkuDetails) {
        val sku = product.sku
        // If the SKU is already owned, its listeners receive that purchase and no billing flow
        // opens.
        if (!checkForUnverifiedPurchases(sku)) {
            val builder = BillingFlowParams.newBuilder()
                .setSkuDetails(product)
            billingClient.launchBillingFlow(activity, builder.build())
        }
    }

    private fun startConnection(callback: (() -> Unit)? = null) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                billingResponse = responseCode
                if (responseCode == BillingClient.BillingResponse.OK) {
                    // The callback runs before the rescan, and the rescan happens only when an
                    // auth token is set.
                    callback?.invoke()
                    if (Engine.shared.authManager.authToken != null) {
                        checkForUnverifiedPurchases()
                    }
                }
            }

            // Resetting to -1 makes isConnected false, so later rescans are skipped.
            override fun onBillingServiceDisconnected() {
                // disconnected
                billingResponse = -1
            }
        })
    }
}
