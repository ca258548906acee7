/*
 * Carries one access token string as a read-only property.
 */
package com.ralneto.datingapp.engine.networking.models

class ReauthenticationResponse(val accessToken: String)
