package com.ralneto.datingapp.engine.util

import okhttp3.Request

/**
 * The Authorization header of the app's REST calls.
 */
object AuthHeaders {
    /**
     * Same as setAuthHeader.
     */
    fun addAuthHeaders(builder: Request.Builder, token: String?) = setAuthHeader(builder, token)

    /**
     * A null token removes the header.
     */
    fun setAuthHeader(builder: Request.Builder, token: String?) {
        // header() replaces an earlier value, so a reused builder never carries two.
        if (token != null) builder.header("Authorization", "Bearer $token") else builder.removeHeader("Authorization")
    }
}
