package com.ralneto.datingapp.engine.networking.models.errors

/**
 * Numeric error codes the server returns; each value must match the server's.
 */
const val InvalidPhoneNumber = 105
const val InvalidVerificationCode = 109
const val UserUnderage = 129
const val UserIsNotPremium = 130
const val SubscriptionBelongsToAnotherUser = 131
