/*
 * Connects store purchases of subscription SKUs to backend verification. Construction registers
 * this handler for each option's SKU, so the store reports those purchases to onPurchase. A
 * purchase call keeps the caller's listener and starts the store flow. Each purchase is then sent
 * to the API, and the outcome drives the activation callback, analytics logging and the listener.
 * getProducts pairs store product details with the option titles.
 */
package com.ralneto.datingapp.billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.ralneto.datingapp.analytics.AnalyticsProvider
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient
import com.ralneto.datingapp.engine.networking.models.errors.ServerError
import com.ralneto.datingapp.ui.settings.purchase.ProductProvider
import com.ralneto.datingapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Billing handler to mediate between billing events from GooglePlay and backend
 */
class SubscriptionPurchaseHandler(
    private val api: ApiClient,
    private val storeManager: StoreManager,
    private val analyticsManager: AnalyticsProvider,
    private val subscriptionActivatedCallback: () -> Unit
) : StoreManager.PurchaseListener, ProductProvider<SubscriptionPurchasable> {

    /**
     * Holds the listener of the purchase in flight; a new purchase replaces it, and it is
     * cleared after success or failure so later results reach no stale screen.
     */
    private var listener: ProductProvider.PurchaseListener? = null

    private val subscriptionOptions = listOf(
        SubscriptionOption(R.string.subscription_weekly_title, SubscriptionPeriod.WEEKLY),
        SubscriptionOption(R.string.subscription_monthly_title, SubscriptionPeriod.MONTHLY)
    )

    /**
     * Runs the consumePurchase call from the error callback on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        subscriptionOptions.forEach {
            // The same instance is registered for every SKU, so purchases of either period reach
            // onPurchase.
            storeManager.registerPurchaseListener(it.sku, this)
        }
    }

    override fun purchase(
        activity: Activity,
        purchasable: SubscriptionPurchasable,
        listener: ProductProvider.PurchaseListener
    ) {
        // Set before the store flow starts, so the verification callbacks for this purchase reach
        // this listener.
        this.listener = listener
        storeManager.purchase(activity, purchasable.product)
    }

    override fun onPurchase(purchase: Purchase) {
        listener?.onVerifyingPurchase()
        onSuccessfulPurchase(purchase)
    }

    private fun onSuccessfulPurchase(purchase: Purchase) {
        // The token and SKU both come from the store's Purchase object; the result carries no
        // payload, so success is signalled only by onSuccess being called.
        api.verifySubscription(purchase.purchaseToken, purchase.sku, object : ApiCallback<Void> {
            override fun onComplete() {
            }

            override fun onSuccess(result: Void?) {
                subscriptionActivatedCallback()
                analyticsManager.analytics.logDurationPurchase(
                    purchase.sku.getDurationFromSku(), true
                )
                listener?.onPurchaseSuccess()
                listener = null
            }

            override fun onError(error: Error) {
                // An error that is not a ServerError gives a null code, so neither special case
                // applies and the listener gets a null message.
                val errorCode = (error as? ServerError)?.errorCode
                // 130: the subscription is already claimed, so the purchase gets consumed
                if (errorCode == 130) {
                    scope.launch {
                        storeManager.consumePurchase(purchase)
                    }
                }
                analyticsManager.analytics.logDurationPurchase(
                    purchase.sku.getDurationFromSku(),
                    false
                )
                // 131: the subscription belongs to another user
                val messageResId = if (errorCode ==
                    131
                ) R.string.subscription_failed_belongs_to_other_user else null
                listener?.onPurchaseFailed(messageResId)
                listener = null
            }
        })
    }

    override suspend fun getProducts(): List<SubscriptionPurchasable> {
        val products = storeManager.getSubscriptions(subscriptionOptions.map { it.sku })
        // Options without matching store details are dropped, and the order follows
        // subscriptionOptions; if only the monthly SKU is found, the list holds one item.
        return subscriptionOptions.mapNotNull { option ->
            products.find { it.sku == option.sku }?.let { productDetails ->
                SubscriptionPurchasable(option.nameResId, productDetails)
            }
        }
    }

    /**
     * For "abcdata4week" this gives "week"; if "data4" is absent, substringAfter returns the whole
     * SKU.
     */
    private fun String.getDurationFromSku(): String = substringAfter("data4")
}
