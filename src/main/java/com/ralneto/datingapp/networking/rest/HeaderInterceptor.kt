/*
 * Rewrites every request that passes through the OkHttp client so that it carries an apiKey, a
 * JSON content type and the current auth headers.
 */
package com.ralneto.datingapp.networking.rest

import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.engine.util.AuthHeaders
import okhttp3.Interceptor
import okhttp3.Response

/** Interceptor that adds headers common to all requests.  */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.header("apiKey", "YOUR_API_KEY")
        requestBuilder.header("Content-Type", "application/json")
        // The token is read on every request, so a new token takes effect at once.
        AuthHeaders.addAuthHeaders(requestBuilder, Engine.shared.authManager.authToken)
        return chain.proceed(requestBuilder.build())

    }
}
