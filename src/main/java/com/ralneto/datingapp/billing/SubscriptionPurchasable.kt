/*
 * A Purchasable backed by store SkuDetails, whose display name comes from a string resource
 * resolved through the caller's Context on each call.
 */
package com.ralneto.datingapp.billing

import android.content.Context
import android.support.annotation.StringRes
import com.android.billingclient.api.SkuDetails
import com.ralneto.datingapp.engine.models.Purchasable

data class SubscriptionPurchasable(@StringRes private val name: Int, override val product: SkuDetails) : Purchasable {
    override fun getName(context: Context): String {
        return context.getString(name)
    }
}
