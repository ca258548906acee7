package com.ralneto.datingapp.engine.networking.models

/**
 * The server's search settings, with the codes of IntentSearchOption and InterestedInSearchOption.
 */
class DiscoverySettingsResponse(
    val searchMaxDistance: Int,
    val minAge: Int,
    val maxAge: Int,
    val minHeight: Int,
    val maxHeight: Int,
    val intent: Int?,
    val interestedIn: Int
)
