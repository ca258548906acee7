package com.ralneto.datingapp.engine.networking.models

/**
 * The app's own credentials; a null twilioChatJwtToken leaves chat unconnected.
 */
class AuthenticationResponse(
    val accessToken: String,
    val refreshToken: String,
    val twilioChatJwtToken: String?,
    val superMatchTotal: Int,
    val isPremium: Boolean,
    val phoneVerificationRequired: Boolean,
    val profileDataAvailable: Boolean
)
