package com.ralneto.datingapp.billing

import android.support.annotation.StringRes

/**
 * A subscription offered, under its name's string resource.
 */
class SubscriptionOption(@StringRes val nameResId: Int, period: SubscriptionPeriod) {
    /**
     * Only the period's sku is kept; the period itself is not stored.
     */
    val sku = period.sku
}
