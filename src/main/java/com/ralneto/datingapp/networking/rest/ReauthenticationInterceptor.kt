/*
 * Retries a 403-rejected authenticated request once. The stored refresh token is traded through
 * ServerApi for new credentials, which are handed to the shared auth manager; otherwise the user
 * is logged out. Either way, the request is resent with whatever token the manager then holds.
 */
package com.ralneto.datingapp.networking.rest

import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.engine.util.AuthHeaders
import com.ralneto.datingapp.engine.networking.models.ReauthenticationRequest
import com.ralneto.datingapp.engine.networking.models.ReauthenticationResponse
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class ReauthenticationInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val authManager = Engine.shared.authManager

        var request = chain.request()
        var response = chain.proceed(request)

        var newAuthResult: ReauthenticationResponse? = null

        // On a 403 for an authenticated request, reauthenticate (or log out) and retry once with the current token
        if (request.header("Authorization") != null && response.code() == 403) {
            val refreshToken = authManager.refreshToken

            if (refreshToken != null) {
                // Runs synchronously on the interceptor's thread. Retrofit's body() is null for a
                // non-2xx reply, so a refused refresh also leads to logout.
                newAuthResult = ServerApi.getService().reauthenticate(ReauthenticationRequest(refreshToken)).execute().body()
            }

            if (newAuthResult != null) {
                authManager.onReAuth(newAuthResult)
            } else {
                // The session is gone, so there is no server logout to call.
                authManager.logout(AuthenticationManager.LogoutReason.UNAUTHENTICATED)
            }

            request = response.request().newBuilder().apply {
                AuthHeaders.setAuthHeader(this, authManager.authToken)
            }.build()

            // Releases the 403 response before the chain is proceeded a second time.
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
