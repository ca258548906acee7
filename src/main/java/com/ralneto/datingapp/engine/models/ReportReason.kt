package com.ralneto.datingapp.engine.models

/**
 * value is the reason code sent to the server.
 */
enum class ReportReason(val value: Int) { InappropriateImage(1), InappropriateChat(2), Spam(3), Abuse(4) }
