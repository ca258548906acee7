package com.ralneto.datingapp.engine.models

import android.content.Context
import com.android.billingclient.api.SkuDetails

/**
 * Something that can be bought, shown under a context-localized name.
 */
interface Purchasable {
    fun getName(context: Context): String

    /**
     * Product is SkuDetails from the Google Play billing library
     */
    val product: SkuDetails
}
