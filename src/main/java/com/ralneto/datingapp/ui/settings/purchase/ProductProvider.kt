package com.ralneto.datingapp.ui.settings.purchase

import android.app.Activity
import android.support.annotation.StringRes
import com.ralneto.datingapp.engine.models.Purchasable

/**
 * The products of a purchase screen and their purchase, verified by the server.
 */
interface ProductProvider<T : Purchasable> {
    suspend fun getProducts(): List<T>

    fun purchase(activity: Activity, purchasable: T, listener: PurchaseListener)

    interface PurchaseListener {
        /**
         * The store reported the purchase; the server is checking it.
         */
        fun onVerifyingPurchase()

        fun onPurchaseSuccess()

        /**
         * reason is a message to show, or null for a generic one.
         */
        fun onPurchaseFailed(@StringRes reason: Int?)
    }
}
