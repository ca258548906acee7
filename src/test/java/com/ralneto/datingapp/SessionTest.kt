/*
 * Drives the engine's login, logout and token refresh against the test server from EngineTest, and
 * checks the session state the managers expose after each step. requestProfile turns the listener
 * callback into a plain value through await, so a test can assert on either a profile or an error.
 */
package com.ralneto.datingapp

import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.networking.models.errors.ServerError
import com.ralneto.datingapp.user.ProfileListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.call

class SessionTest : EngineTest() {

    private fun requestProfile(): Any? = await { done ->
        engine.userManager.requestProfile(object : ProfileListener {
            override fun onProfileLoaded(profile: CurrentUserProfile) = done(profile)
            override fun onError(error: Error) = done(error)
        })
    }

    @Test
    fun logsInWithAFacebookTokenAndOutAndRefusesMinors() {
        // A login with this token must fail with a ServerError carrying code 129.
        assertEquals(129, (login("fb-token-carol") as ServerError).errorCode)

        assertEquals(listOf(true, false), login())
        assertEquals(0, engine.supermatchManager.superMatchTotal.value)
        assertEquals(false, engine.subscriptionManager.hasSubscription.value)
        val token = engine.authManager.authToken!!

        engine.authManager.logout()
        // The subscription flag is cleared asynchronously after logout, so the test waits for null
        // before checking the token.
        waitFor { engine.subscriptionManager.hasSubscription.value == null }
        assertNull(engine.authManager.authToken)
        // The old token must also be refused by the server with 403, not only forgotten locally.
        assertEquals(403, server.call("GET", "account/profile", token).first)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndAFailedRefreshLogsOut() {
        login()
        val token = engine.authManager.authToken
        // With the server clock two hours ahead, the profile request must still succeed and leave
        // the engine holding a different token.
        server.advanceClock(2 * 3600_000L)
        assertTrue(requestProfile() is CurrentUserProfile)
        assertNotEquals(token, engine.authManager.authToken)

        // Logging the token out on the server makes the next request and refresh fail, which must
        // surface as a ServerError and clear the local session.
        server.call("POST", "account/logout", engine.authManager.authToken)
        assertTrue(requestProfile() is ServerError)
        waitFor { engine.supermatchManager.superMatchTotal.value == null }
        assertNull(engine.authManager.authToken)
    }
}
