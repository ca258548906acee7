/*
 * Carries a store purchase token and product id as read-only properties.
 */
package com.ralneto.datingapp.engine.networking.models

class VerifySupermatchPurchaseRequest(val purchaseToken: String, val productId: String)
