/*
 * Subscription periods, each tied to the SKU string of its store product.
 */
package com.ralneto.datingapp.billing

enum class SubscriptionPeriod(val sku: String) {
    WEEKLY("weekly"), MONTHLY("monthly")
}
