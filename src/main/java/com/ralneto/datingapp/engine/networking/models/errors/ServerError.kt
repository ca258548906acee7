package com.ralneto.datingapp.engine.networking.models.errors

/**
 * Numeric error codes the server returns; each value must match the server's.
 */
const val InvalidPhoneNumber = 105
const val InvalidVerificationCode = 109
const val UserUnderage = 129
const val UserIsNotPremium = 130
const val SubscriptionBelongsToAnotherUser = 131

/**
 * An error the server answered with; errorCode is one of the codes above or another.
 */
class ServerError(val errorCode: Int, message: String?) : Error(message)
