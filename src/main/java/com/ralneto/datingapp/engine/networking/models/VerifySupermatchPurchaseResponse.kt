package com.ralneto.datingapp.engine.networking.models

/**
 * total is the new super match balance.
 */
class VerifySupermatchPurchaseResponse(val total: Int)
