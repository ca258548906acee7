package com.ralneto.datingapp.engine.networking.models

/**
 * When hasMatched is Matched the channel sid, createdUtc and isSuperMatch are set; the times are
 * ISO-8601 strings, and a null expiryUtc never expires.
 */
class MatchResponse(
    val hasMatched: MatchResult,
    val twilioChatChannelSid: String?,
    val createdUtc: String?,
    val expiryUtc: String?,
    val isSuperMatch: Boolean?
)
