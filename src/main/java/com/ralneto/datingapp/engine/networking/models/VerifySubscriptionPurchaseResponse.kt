/*
 * Holds the server's answer on whether a verified subscription grants premium.
 */
package com.ralneto.datingapp.engine.networking.models

class VerifySubscriptionPurchaseResponse(val isPremium: Boolean)
