package com.ralneto.datingapp

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.ralneto.datingapp.engine.notifications.FirebaseService
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.ui.newmatch.NewMatchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

class PushTest : AppTest() {

    /**
     * Delivers a push to the service with the given data pairs, as the messaging library would.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(FirebaseService::class.java).onMessageReceived(RemoteMessage(mapOf(*data)))

    /**
     * Notifications posted so far, read from Robolectric's shadow notification manager.
     */
    private fun tray(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun title(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /**
     * A match push; twi_body becomes the title, and expiry_time lies far after match_time.
     */
    private fun match(type: String, id: String, name: String, time: String = "2026-01-01") = push("type" to type, "match_time" to time,
        "expiry_time" to "2099-01-01", "user_id" to id, "name" to name, "profile_image_url" to "", "is_super_match" to "false",
        "twi_body" to "$name likes you too")

    /**
     * Fires the notification's intent as a tap would, then lets the screens it opens settle.
     */
    private fun tap(notification: Notification) {
        notification.contentIntent.send()
        settle()
    }

    private fun matchTitle() = top.findViewById<TextView>(R.id.tv_match_title).text.toString()

    @Test
    fun aMatchPushTappedAtColdStartOpensTheNewMatchScreen() {
        // A match time five seconds ago in whole seconds, so the screen shows "just now" or a
        // count of seconds.
        match("match", "41", "Dana", Instant.now().minusSeconds(5).truncatedTo(ChronoUnit.SECONDS).toString())
        val notification = tray().single()
        assertEquals("Dana likes you too", title(notification))
        tap(notification)
        // At cold start the login screen is started beneath the new match screen.
        assertEquals(listOf(LoginActivity::class.java, NewMatchActivity::class.java), tasks.map { it.get().javaClass })
        assertTrue(matchTitle().contains("Dana"))
        assertTrue(top.findViewById<TextView>(R.id.tv_matched_time).text.matches(Regex("just now|\\d+ seconds? ago")))
    }

    @Test
    fun eachMatchNotificationOpensItsOwnMatch() {
        match("match", "41", "Dana")
        match("match", "42", "Eve")
        // Tapping the second notification must show Eve, not the first match.
        tap(tray().single { title(it) == "Eve likes you too" })
        assertTrue(matchTitle().contains("Eve"))
    }

    @Test
    fun aSuperMatchPushTappedWhileTheAppRunsOpensTheSuperMatchScreen() {
        useAccount("alice")
        launch()
        match("super_match", "43", "Fay")
        tap(tray().single())
        assertEquals(NewMatchActivity::class.java, top.javaClass)
        // On failure the message lists the screens shown.
        assertEquals(screens.toString(), "SuperMatchFragment", screens.last())
    }

    @Test
    fun likesAndMessagePushesOpenTheMessagesTabOnceSignedIn() {
        readyUser(useAccount("alice"))
        push("type" to "likes", "likes_threshold" to "5", "expiry_time" to "2099-01-01", "text" to "5 people like you")
        push("twi_message_type" to "twilio.channel.new_message", "channel_id" to "CH1", "twi_body" to "Hello")
        assertEquals(setOf("5 people like you", "Hello"), tray().map { title(it) }.toSet())
        tap(tray().single { title(it) == "5 people like you" })
        // The messages tab opens only once signed in.
        signIn()
        assertEquals("Messages", shown()?.tag)
        // Moving to the home tab first shows that the second tap switches to Messages itself.
        top.findViewById<View>(R.id.homeContainer).performClick()
        settle()
        tap(tray().single { title(it) == "Hello" })
        assertEquals("Messages", shown()?.tag)
    }

    @Test
    fun aNewTokenIsSentToTheServer() {
        val token = useAccount("alice")
        readyUser(token)
        launch()
        signIn()
        Robolectric.setupService(FirebaseService::class.java).onNewToken("push-token-1")
        waitFor { server.pushTokenFor(token) == "push-token-1" }
    }
}
