/*
 * Connects a ChatClient to the test server. Alice and Bob log in and like each other so the server
 * opens a match channel, and Alice's client, created with the chat token from her login, has to
 * find that channel among its subscriptions. Messages from both sides are then checked through two
 * listeners: a channel listener that records whether the author is Alice and the message body, and
 * a client listener that records update reasons. The server address is put in a system property,
 * which stop clears along with stopping the server.
 */
package com.twilio.chat

import android.app.Application
import android.os.Looper
import com.ralneto.datingapp.chat2.TwilioChannelAdapter
import com.ralneto.datingapp.chat2.TwilioChatClientAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.call
import server.list
import server.login
import server.obj

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatClientTest {
    private val server = ReplacementServer.start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("ralneto.server")
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each time so callbacks posted
     * there can run; once the deadline passes, check throws.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun connectsWithTheServersTokenSeesTheMatchChannelSendsAndHearsTheOtherMember() {
        System.setProperty("ralneto.server", server.baseUrl)
        val alice = server.login("fb-token-alice")
        val bob = server.login("fb-token-bob")
        val search = "potential-matches?currentLocationLat=48.85&currentLocationLon=2.35&maxDistance=10&interestedIn="
        server.call("GET", search + 1, bob["accessToken"] as String)
        // Alice's search has to return exactly one profile, Bob's, and she then likes that id.
        val bobId = server.call("GET", search + 0, alice["accessToken"] as String).second.list().single()["profile"].obj()["id"]
        server.call("POST", "potential-matches/match", alice["accessToken"] as String, """{"userId":$bobId,"like":"Like"}""")
        val aliceId = server.call("GET", "potential-matches/likes", bob["accessToken"] as String).second.list().single()["profile"].obj()["id"]
        // Bob's like back completes the match, and its reply carries the chat channel sid.
        val sid = server.call("POST", "potential-matches/match", bob["accessToken"] as String, """{"userId":$aliceId,"like":"Like"}""")
            .second.obj()["twilioChatChannelSid"]

        var client: ChatClient? = null
        val updates = mutableListOf<Channel.UpdateReason?>()
        ChatClient.create(RuntimeEnvironment.getApplication(), alice["twilioChatJwtToken"] as String, ChatClient.Properties.Builder().createProperties(),
            object : CallbackListener<ChatClient>() {
                override fun onSuccess(result: ChatClient) {
                    client = result
                    result.setListener(object : TwilioChatClientAdapter() {
                        override fun onChannelAdded(channel: Channel?) {}
                        override fun onChannelDeleted(channel: Channel?) {}
                        override fun onClientSynchronization(status: ChatClient.SynchronizationStatus?) {}
                        override fun onChannelUpdated(channel: Channel?, reason: Channel.UpdateReason?) { updates += reason }
                    })
                }
            })
        waitFor { client != null }
        // The channel is looked up by that sid among Alice's subscribed channels; single fails if
        // it is missing.
        val channel = client!!.channels.subscribedChannels.single { it.sid == sid }
        val heard = mutableListOf<String>()
        channel.addListener(object : TwilioChannelAdapter() {
            // Each entry records whether the author is Alice's own identity, followed by the body.
            override fun onMessageAdded(message: Message) { heard += "${message.author == client!!.myIdentity} ${message.messageBody}" }
        })

        channel.messages.sendMessage(Message.options().withBody("Hi Bob"), null)
        waitFor { heard.size == 1 }
        // Bob's message is posted to the server directly with his chat token, not through a
        // client.
        server.call("POST", "chat/channels/$sid/messages", bob["twilioChatJwtToken"] as String, """{"body":"Hi Alice"}""")
        waitFor { heard.size == 2 }
        assertEquals(listOf("true Hi Bob", "false Hi Alice"), heard)
        assertEquals(Channel.UpdateReason.LAST_MESSAGE, updates.last())
        // The two messages are indexed 0 and 1, so the last index is 1.
        assertEquals(1L, channel.lastMessageIndex)
        client!!.shutdown()
    }
}
