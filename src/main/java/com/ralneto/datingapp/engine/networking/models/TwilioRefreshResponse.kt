/*
 * Carries one chat JWT token string as a read-only property.
 */
package com.ralneto.datingapp.engine.networking.models

class TwilioRefreshResponse(val twilioChatJwtToken: String)
