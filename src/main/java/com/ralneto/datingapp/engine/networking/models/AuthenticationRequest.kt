/*
 * Request body carrying an access token to authenticate with.
 */
package com.ralneto.datingapp.engine.networking.models

class AuthenticationRequest(val accessToken: String)
