package com.ralneto.datingapp

import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.IntentSearchOption
import com.ralneto.datingapp.engine.models.InterestedInSearchOption
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.reporting.ReportListener
import com.ralneto.datingapp.ui.messages.MatchDataListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import server.call
import server.list
import server.obj
import java.util.UUID

class MatchingTest : EngineTest() {

    /**
     * Counts successful refreshes reported to the listener, so refreshMatches can tell a new one
     * from an old one.
     */
    private var refreshes = 0

    /**
     * Returns only after a success counted after this call, so the next read sees the refreshed
     * queue.
     */
    private fun refreshMatches() {
        val count = refreshes
        engine.matchManager.refreshMatches()
        waitFor { refreshes > count }
    }

    @Test
    fun swipesThePotentialMatchesAroundTheDeviceAndMatchesWithAChatChannel() {
        setDeviceLocation()
        val name = "Ann-" + UUID.randomUUID()
        login()
        saveProfile(profile(name, Gender.FEMALE))
        waitFor { engine.discoverySettingsManager.settings.value != null }
        // The first settings seen after saving a new profile must equal these values.
        assertEquals(DiscoverySettings(1, 100, 30, 299, 18, 66, IntentSearchOption.EVERYONE, InterestedInSearchOption.ANY),
            engine.discoverySettingsManager.settings.value)

        val (bobName, carlName) = listOf("Bob-", "Carl-").map { it + UUID.randomUUID() }
        val bob = serverUser(bobName, "MALE")
        serverUser(carlName, "MALE")
        // Bob finds Ann's server id among his own potential matches and likes her, so that her
        // like back makes a match.
        val annId = server.call("GET", "potential-matches?currentLocationLat=48.85&currentLocationLon=2.35&maxDistance=10&interestedIn=1", bob)
            .second.list().map { it["profile"].obj() }.single { it["firstName"] == name }["id"]
        server.call("POST", "potential-matches/match", bob, """{"userId":$annId,"like":"Like"}""")

        engine.matchEngine.updateMatches()
        val queue = engine.matchEngine.matchQueue
        waitFor { queue.any { it.profile.firstName == bobName } && queue.any { it.profile.firstName == carlName } }
        val carl = queue.first { it.profile.firstName == carlName }
        // A dislike still makes Carl the last seen profile.
        engine.matchEngine.setResultForMatch(carl, LikeResponse.Dislike)
        assertEquals(carl, engine.matchEngine.lastSeenProfile)
        val bobMatch = queue.first { it.profile.firstName == bobName }
        engine.matchEngine.setResultForMatch(bobMatch, LikeResponse.Like)
        // Both answered profiles leave the swipe queue at once, before any server reply is
        // awaited.
        assertFalse(bobMatch in engine.matchEngine.matchQueue || carl in engine.matchEngine.matchQueue)
        // Bob liked Ann first, so her like turns into a match held by the match manager.
        waitFor { engine.matchManager.matchQueue().any { it.match.profile == bobMatch.profile } }

        engine.matchManager.addListener(object : MatchDataListener() {
            override fun onSuccess() { refreshes++ }
            // An error is thrown rather than counted, so it is never taken for a refresh.
            override fun onError(error: Error) = throw error
        })
        refreshMatches()
        val conversation = engine.matchManager.matchQueue().single { it.match.profile == bobMatch.profile }
        // The conversation id must be the chat id the server holds for this match.
        assertEquals(conversation.id, server.call("GET", "match", bob).second.obj()["matches"].list().single()["chatId"])
        engine.matchManager.unmatch(conversation)
        // Unmatching drops the conversation locally at once; the server side is awaited next, and
        // a refresh must not bring it back.
        assertFalse(conversation in engine.matchManager.matchQueue())
        waitFor { server.call("GET", "match", bob).second.obj()["matches"].list().isEmpty() }
        refreshMatches()
        assertFalse(conversation in engine.matchManager.matchQueue())

        assertEquals("reported", await { done ->
            engine.reportManager.reportUser(bobMatch.profile.id, ReportReason.Spam, object : ReportListener {
                override fun onSuccess() = done("reported")
                override fun onError(error: Error) = done(error)
            })
        })

        engine.authManager.logout()
        // Logging out clears both the discovery settings and the swipe queue.
        waitFor { engine.discoverySettingsManager.settings.value == null && engine.matchEngine.matchQueue.isEmpty() }
    }
}
