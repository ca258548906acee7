/*
 * Plays the Home tab's swipe game against the test's server. candidate creates male users with two
 * uploaded photos at one random spot. nearby logs the engine in as Eve at that spot and gives
 * Robolectric's location service the same fix, and play then opens MainGameFragment in a
 * HostActivity. Tests read the card views, tap like, pass or super match, and check the server's
 * side through a candidate's token. The match tests instead start LoginActivity and follow the
 * NewMatchActivity it launches for a result. Most waits call settle inside their check so that
 * posted UI work runs before the views are read.
 */
package com.ralneto.datingapp.ui.maingame

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ralneto.datingapp.EngineTest
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.ui.HostActivity
import com.ralneto.datingapp.ui.HostActivity.Companion.settle
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.ui.newmatch.NewMatchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.call
import server.list
import server.obj
import server.login
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.Period
import java.util.Random

/** The Home tab: the swipe game against the replacement server, somewhere no other test's users are. */
class MainGameTest : EngineTest() {

    /**
     * nextInt(100) gives 0 to 99, so the latitude is a whole degree from -50 to 49; the longitude
     * likewise runs from -150 to 149, and each test instance picks its own spot.
     */
    private val lat = Random().nextInt(100) - 50.0
    private val lon = Random().nextInt(300) - 150.0
    /**
     * Set by play, by messageNowFrom or by the test itself before any text or findViewById call on
     * it.
     */
    private lateinit var activity: Activity

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** A user of the server near the device, born on 1 January 1991, 180cm tall, with two photos. */
    private fun candidate(name: String): String {
        // Each candidate is a new server user, and its returned token is used to act as them.
        val token = server.login(newToken())["accessToken"] as String
        server.call("POST", "account/profile", token, """{"firstName":"$name","gender":"MALE","dateOfBirth":"1991-01-01",
            "height":180,"intent":"SERIOUS","latitude":$lat,"longitude":$lon,"currentCity":"Paris","showAge":true,
            "showCurrentCity":true,"questions":{}}""")
        // Uploads photo slots 1 and 2 as multipart PUTs with boundary b and a tiny body; the card
        // later counts these as two images.
        for (index in 1..2) {
            val connection = URL(server.baseUrl + "account/image/$index").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=b")
            connection.outputStream.use {
                it.write("--b\r\nContent-Disposition: form-data; name=\"image\"; filename=\"$index.png\"\r\n\r\npng\r\n--b--\r\n".toByteArray())
            }
            // Any status other than 200 fails the test during setup, before the UI is involved.
            assertEquals(200, connection.responseCode)
        }
        return token
    }

    /** Logs the engine in as a new user near the candidates, with the device there too. */
    private fun nearby(token: String = newToken()) {
        login(token)
        // Eve's saved profile and the device's last known GPS fix use the same coordinates as the
        // candidates.
        saveProfile(profile("Eve", Gender.FEMALE).apply { latitude = lat; longitude = lon })
        val app = RuntimeEnvironment.getApplication()
        // Granting fine location lets the app read the shadow LocationManager's fix without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Opens the Home tab for a user logged in nearby. */
    private fun play(token: String = newToken()) {
        nearby(token)
        activity = HostActivity.show(MainGameFragment.newInstance(), "Home")
    }

    /** The swipe of a candidate on the engine's user (Eve). */
    private fun swipeOnEve(candidate: String, like: String) {
        // Searches as the candidate at the shared spot; single fails unless Eve appears exactly
        // once.
        val near = server.call("GET", "potential-matches?currentLocationLat=$lat&currentLocationLon=$lon&maxDistance=100&interestedIn=2", candidate)
        val eve = near.second.list().single { it["profile"].obj()["firstName"] == "Eve" }["profile"].obj()["id"]
        // The parsed id is a Double, so it is turned into an Int before it goes into the body;
        // otherwise it would be written as, for example, 7.0.
        server.call("POST", "potential-matches/match", candidate, """{"userId":${(eve as Double).toInt()},"like":"$like"}""")
    }

    /** The new match screen LoginActivity opened, and its "message now" back to LoginActivity's messages. */
    private fun messageNowFrom(main: LoginActivity, title: String) {
        // nextStartedActivityForResult removes the launch from the shadow's queue, so callers that
        // only need to wait for it use peek instead.
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(NewMatchActivity::class.java.name, opened.intent.component!!.className)
        activity = Robolectric.buildActivity(NewMatchActivity::class.java, opened.intent).setup().get()
        settle()
        assertEquals(title, text(R.id.tv_match_title))
        activity.findViewById<View>(R.id.btn_message_now).performClick()
        // Message now finishes the match screen and hands off an intent with action messageNow.
        assertTrue(activity.isFinishing)
        assertEquals("messageNow", shadowOf(activity).nextStartedActivity.action)
    }

    private fun waitForCard(name: String) = waitFor {
        settle()
        // The card may not exist yet, so a missing view counts as not shown; startsWith matches
        // card text that has the form "name, age".
        activity.findViewById<TextView>(R.id.profileNameAgeTextView)?.text?.startsWith(name) == true
    }

    @Test
    fun theHomeTabShowsWhoIsNearWithPhotosAndAPassShowsTheNext() {
        candidate("Bob")
        candidate("Carl")
        play()
        waitForCard("Bob")
        // The age is worked out from today's date, so the expected text stays right as years pass.
        val age = Period.between(LocalDate.of(1991, 1, 1), LocalDate.now()).years
        assertEquals("Bob, $age", text(R.id.profileNameAgeTextView))
        assertEquals("Paris", text(R.id.locationTextView))
        // 180 cm is about 70.9 inches, which the card shows as 5ft 11in; the message argument
        // prints the full text if the check fails.
        assertTrue(text(R.id.profileTextView), text(R.id.profileTextView).contains("5ft 11in tall"))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.profileImageRecyclerView).adapter!!.itemCount)

        // Passing on Bob brings up the next candidate, Carl.
        activity.findViewById<View>(R.id.dislikeButton).performClick()
        waitForCard("Carl")
    }

    @Test
    fun aSuperMatchIsSentAndLowersTheBalance() {
        val bob = candidate("Bob")
        candidate("Carl")
        val token = newToken()
        login(token)
        // The purchase token is registered first, so the server accepts the super-match purchase
        // made with it, and the test then expects a balance of 10.
        server.registerPurchase(token)
        server.call("POST", "purchase/google/super-match", engine.authManager.authToken,
            """{"productId":"com.ralneto.thelist.supermatch.10","purchaseToken":"$token"}""")
        play(token)
        waitForCard("Bob")
        assertEquals("10", text(R.id.superMatchCountTextView))

        activity.findViewById<View>(R.id.superMatchButton).performClick()
        waitForCard("Carl")
        // The card moves on before the balance updates, so the count is waited for separately: 10
        // less one super match gives 9.
        waitFor { settle(); text(R.id.superMatchCountTextView) == "9" }
        val seenByBob = server.call("GET", "potential-matches?currentLocationLat=$lat&currentLocationLon=$lon&maxDistance=100&interestedIn=2", bob)
        // Bob's own search now flags Eve's entry as a super match, showing that the server
        // recorded it.
        assertEquals(true, seenByBob.second.list().single { it["profile"].obj()["firstName"] == "Eve" }["isSuperMatch"])
    }

    @Test
    fun aLikeOnSomeoneWhoLikedBackOpensTheNewMatchScreen() {
        val dan = candidate("Dan")
        nearby()
        // Dan likes Eve before she sees him, so her like completes a mutual match.
        swipeOnEve(dan, "Like")
        val main = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Called directly so that LoginActivity goes on as if loading had finished.
        main.onLoadingComplete()
        activity = main
        waitForCard("Dan")
        activity.findViewById<View>(R.id.acceptMatchButton).performClick()
        // peek leaves the launch queued for messageNowFrom to take.
        waitFor { settle(); shadowOf(main).peekNextStartedActivityForResult() != null }
        messageNowFrom(main, "You and Dan liked each other")
    }

    @Test
    fun aSuperMatchOfferedIsAcceptedOnItsScreen() {
        val fred = candidate("Fred")
        server.registerPurchase(fred)
        server.call("POST", "purchase/google/super-match", fred, """{"productId":"com.ralneto.thelist.supermatch.10","purchaseToken":"$fred"}""")
        nearby()
        // Fred buys a super-match balance and spends one on Eve, so the engine's refresh finds one
        // super match for her.
        swipeOnEve(fred, "SuperMatch")
        engine.matchManager.refreshMatches()
        waitFor { engine.matchManager.superMatches().isNotEmpty() }
        // The offer reaches LoginActivity as the match extra of a newSuperMatch intent, and
        // LoginActivity launches the match screen at once.
        val offer = PotentialSuperMatchNotification(engine.matchManager.superMatches().single())
        val main = Robolectric.buildActivity(LoginActivity::class.java,
            Intent("newSuperMatch").putExtra("match", offer)).setup().get()
        val opened = shadowOf(main).peekNextStartedActivityForResult()
        activity = Robolectric.buildActivity(NewMatchActivity::class.java, opened.intent).setup().get()
        settle()
        // Message now is hidden for an offer; accepting sends messageNow and creates the match
        // that Fred's match list eventually shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_message_now).visibility)
        activity.findViewById<View>(R.id.ib_accept_match_button).performClick()
        assertEquals("messageNow", shadowOf(activity).nextStartedActivity.action)
        waitFor { server.call("GET", "match", fred).second.obj()["matches"].list().isNotEmpty() }
    }

    @Test
    fun withNobodyNearTheGameSaysSo() {
        play()
        // No candidate was created at this spot, so the game shows its no-matches text.
        waitFor { settle(); activity.findViewById<TextView>(R.id.emptyMatchesTextView)?.text == activity.getString(R.string.main_game_no_matches) }
    }
}
