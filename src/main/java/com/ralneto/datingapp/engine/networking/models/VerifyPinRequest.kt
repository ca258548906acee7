/*
 * Carries one PIN string as a read-only property.
 */
package com.ralneto.datingapp.engine.networking.models

class VerifyPinRequest(val pin: String)
