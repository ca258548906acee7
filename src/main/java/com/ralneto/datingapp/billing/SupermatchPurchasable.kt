package com.ralneto.datingapp.billing

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.ralneto.datingapp.engine.models.Purchasable

/**
 * Supermatch purchasable for the GooglePlay in app product
 */
data class SupermatchPurchasable(
    private val amount: Int,
    override val product: SkuDetails
) : Purchasable {
    /**
     * The name shown is just the amount as text, so 5 becomes "5" regardless of context.
     */
    override fun getName(context: Context): String = amount.toString()
}
