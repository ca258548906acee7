/*
 * Carries one refresh token string as a read-only property.
 */
package com.ralneto.datingapp.engine.networking.models

class ReauthenticationRequest(val refreshToken: String)
