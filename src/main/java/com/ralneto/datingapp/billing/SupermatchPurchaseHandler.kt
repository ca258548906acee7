/*
 * Sells supermatch bundles of 10 or 25 through the store, then has the backend verify each
 * purchase before crediting it. The constructor registers this handler as the store's purchase
 * listener for both bundle skus. A call to purchase stores the caller's listener and opens the
 * store flow, and the store reports back through onPurchase, which starts verification. The
 * verification callback consumes the purchase, logs analytics, reports the server's total through
 * purchaseCompleteCallback and notifies the stored listener.
 */
package com.ralneto.datingapp.billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.ralneto.datingapp.analytics.AnalyticsProvider
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.engine.networking.models.VerifySupermatchPurchaseResponse
import com.ralneto.datingapp.ui.settings.purchase.ProductProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupermatchPurchaseHandler(
    private val api: ApiProvider,
    private val storeManager: StoreManager,
    private val analyticsManager: AnalyticsProvider,
    private val purchaseCompleteCallback: (amount: Int) -> Unit,
) : ProductProvider<SupermatchPurchasable>, StoreManager.PurchaseListener {
    /**
     * Each amount maps to one sku, so 25 gives "com.ralneto.thelist.supermatch.25".
     */
    private val bundleAmounts = listOf(10, 25)
    private val skus = bundleAmounts.map { amount -> getSkuForAmount(amount) }
    /**
     * Holds one listener at a time: purchase sets it and a verification result clears it, so a
     * second purchase before that result replaces the first caller.
     */
    private var listener: ProductProvider.PurchaseListener? = null

    /**
     * Purchases of either bundle sku come back through onPurchase on this handler.
     */
    init {
        skus.forEach { sku ->
            storeManager.registerPurchaseListener(sku, listener = this)
        }
    }

    private fun verifyPurchase(purchase: Purchase) {
        api.verifySupermatchPurchase(
            receipt = purchase.purchaseToken,
            sku = purchase.sku,
            callback =
                object : ApiCallback<VerifySupermatchPurchaseResponse> {
                    override fun onSuccess(response: VerifySupermatchPurchaseResponse?) {
                        // Success handling runs on the main thread. A null response returns
                        // without consuming, crediting or notifying.
                        CoroutineScope(Dispatchers.Main).launch {
                            if (response == null) return@launch
                            // The total passed to analytics and the completion callback comes from
                            // the server response, not from the sku.
                            storeManager.consumePurchase(purchase)
                            analyticsManager.analytics.logQuantityPurchase(response.total, true)
                            purchaseCompleteCallback(response.total)
                            listener?.onPurchaseSuccess()
                            listener = null
                        }
                    }

                    override fun onError(error: Error) {
                        // With no response to read, the failed amount is recovered by parsing the
                        // purchase's sku.
                        analyticsManager.analytics.logQuantityPurchase(
                            getAmountForSku(purchase.sku),
                            false,
                        )
                        listener?.onPurchaseFailed(null)
                        listener = null
                    }

                    override fun onComplete() {}
                },
        )
    }

    override fun onPurchase(purchase: Purchase) {
        listener?.onVerifyingPurchase()
        verifyPurchase(purchase)
    }

    private fun getSkuForAmount(amount: Int): String = "com.ralneto.thelist.supermatch.$amount"

    /**
     * Only for skus built by getSkuForAmount: "com.ralneto.thelist.supermatch.25" gives 25, and
     * anything else makes toInt throw.
     */
    private fun getAmountForSku(sku: String): Int =
        sku.removePrefix("com.ralneto.thelist.supermatch.").toInt()

    // Store products whose sku matches none of the bundle amounts are dropped
    override suspend fun getProducts(): List<SupermatchPurchasable> =
        storeManager.getProducts(skus).mapNotNull {
            // Matches a store product back to its bundle amount by rebuilding each amount's sku.
            val amount = bundleAmounts.find { amount ->
                getSkuForAmount(amount) == it.sku
            } ?: return@mapNotNull null

            SupermatchPurchasable(amount, it)
        }

    override fun purchase(
        activity: Activity,
        purchasable: SupermatchPurchasable,
        listener: ProductProvider.PurchaseListener,
    ) {
        // The listener is stored before the store flow starts so that onPurchase and the
        // verification callback can report to it.
        this.listener = listener
        storeManager.purchase(activity, purchasable.product)
    }
}
