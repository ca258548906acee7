/*
 * Checks the replacement server end to end over HTTP, with a fresh server for each test. Each test
 * logs users in with made-up Facebook tokens, makes them act through the public endpoints, and
 * asserts on statuses, error codes and reply fields. The server's own hooks move its clock, give
 * the PIN it sent and register purchase tokens as valid. Parsed numbers arrive as doubles, so
 * error codes and totals are compared as 129.0 or 10.0, and ids are converted with toInt.
 */
package server

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class ReplacementServerTest {
    /**
     * Port 0 lets the system pick a free port. JUnit 4 builds a new instance for each test method,
     * so every test gets its own server and data, and stop shuts it down afterwards.
     */
    private val server = ReplacementServer.start(0)

    @After
    fun stop() = server.stop()

    /** Logs in a fresh user and saves a profile for it; gives the access token. */
    private fun user(name: String, gender: String, age: Long = 30, height: Int = 170, intent: String = "SERIOUS",
                     lat: Double = 48.8566, lon: Double = 2.3522): String {
        val token = server.login("fb-$name")["accessToken"] as String
        // The extra day makes the user exactly age years old whatever today's date is: for age 30
        // the birthday has passed, so the age is 30, not 29.
        val dob = LocalDate.now().minusYears(age).minusDays(1)
        server.call("POST", "account/profile", token, """{"firstName":"$name","gender":"$gender","dateOfBirth":"$dob","height":$height,
            "intent":"$intent","latitude":$lat,"longitude":$lon,"showAge":true,"questions":{}}""")
        return token
    }

    /** First names to ids of the potential matches the query gives. */
    private fun search(token: String, query: String) =
        server.call("GET", "potential-matches?currentLocationLat=48.85&currentLocationLon=2.35&$query", token).second.list()
            .associate { it["profile"].obj()["firstName"] to (it["profile"].obj()["id"] as Double).toInt() }

    private fun swipe(token: String, id: Int?, like: String) =
        server.call("POST", "potential-matches/match", token, """{"userId":$id,"like":"$like"}""")

    @Test
    fun loginTakesTheFacebookAccountRefusesMinorsAndVerifiesThePhone() {
        // This account comes with its first name, gender and birth date already set, without any
        // profile being posted.
        val token = server.login("fb-token-alice")["accessToken"] as String
        val profile = server.call("GET", "account/profile", token).second.obj()
        assertEquals(listOf("Alice", "FEMALE", "1994-04-12"), listOf(profile["firstName"], profile["gender"], profile["dateOfBirth"]))
        // A refused login still gives a JSON body, from which errorCode 129 is read.
        assertEquals(129.0, server.call("POST", "account/facebook-login", body = """{"accessToken":"fb-token-carol"}""").second.obj()["errorCode"])

        assertEquals(105.0, server.call("POST", "account/phone-number", token, """{"phoneNumber":"12ab"}""").second.obj()["errorCode"])
        assertEquals(200, server.call("POST", "account/phone-number", token, """{"phoneNumber":"+33 6 12 34 56 78"}""").first)
        val pin = server.pinFor("+33 6 12 34 56 78")
        // Adding one modulo 10000 always gives a different number below 10000. A PIN of 9999
        // becomes 0, and 0042 becomes 43, sent without leading zeros.
        val wrong = (pin.toInt() + 1) % 10000
        assertEquals(109.0, server.call("POST", "account/phone-number/verify", token, """{"pin":"$wrong"}""").second.obj()["errorCode"])
        assertEquals(200, server.call("POST", "account/phone-number/verify", token, """{"pin":"$pin"}""").first)
        assertEquals(false, server.login("fb-token-alice")["phoneVerificationRequired"])
    }

    @Test
    fun anExpiredAccessTokenGets403AndTheRefreshTokenRenewsIt() {
        val login = server.login("fb-token-bob")
        assertEquals(200, server.call("GET", "account/settings", login["accessToken"] as String).first)
        // After 61 minutes of server time this access token gets 403, while a bad refresh token
        // below gets 401.
        server.advanceClock(61 * 60_000L)
        assertEquals(403, server.call("GET", "account/settings", login["accessToken"] as String).first)
        assertEquals(401, server.call("POST", "account/refresh", body = """{"refreshToken":"nope"}""").first)
        val renewed = server.call("POST", "account/refresh", body = """{"refreshToken":"${login["refreshToken"]}"}""").second.obj()
        assertEquals(200, server.call("GET", "account/settings", renewed["accessToken"] as String).first)
    }

    @Test
    fun potentialMatchesFollowTheDiscoverySettingsAndLeaveOutSwipedUsers() {
        // Each other user differs from Ana in one setting (gender, age 40, height 150, intent or
        // position), so each filter drops exactly one person.
        val max = user("Max", "MALE")
        user("Ana", "FEMALE")
        user("Ben", "MALE")
        user("Cleo", "FEMALE", age = 40)
        user("Dora", "FEMALE", height = 150)
        user("Eva", "FEMALE", intent = "CASUAL")
        user("Fay", "FEMALE", lat = 45.76, lon = 4.84)
        // With these users, interestedIn=1 picks women and intent=0 leaves out CASUAL. The age
        // bounds 25 to 35 cut Cleo (40), and the height bounds 160 to 180 cut Dora (150).
        val query = "maxDistance=50&interestedIn=1&minAge=25&maxAge=35&minHeight=160&maxHeight=180&intent=0"
        val found = search(max, query)
        assertEquals(setOf("Ana"), found.keys)
        // With only gender and distance given, Ben is still left out by gender and Fay by
        // distance.
        assertEquals(setOf("Ana", "Cleo", "Dora", "Eva"), search(max, "maxDistance=50&interestedIn=1").keys)
        swipe(max, found["Ana"], "Dislike")
        assertEquals(emptySet<String>(), search(max, query).keys)
    }

    @Test
    fun aMutualLikeMakesAMatchThatExpiresUnlessAMessageWasSent() {
        val ann = user("Ann", "MALE")
        val bea = user("Bea", "FEMALE")
        val cat = user("Cat", "FEMALE")
        // Ann searches for women and Bea for men, so the merged map holds the ids of Bea, Cat and
        // Ann by name.
        val ids = search(ann, "maxDistance=100&interestedIn=1") + search(bea, "maxDistance=100&interestedIn=0")
        assertEquals("NotMatched", swipe(ann, ids["Bea"], "Like").second.obj()["hasMatched"])
        assertEquals(listOf("Ann"), server.call("GET", "potential-matches/likes", bea).second.list().map { it["profile"].obj()["firstName"] })
        assertEquals(1.0, server.call("GET", "match", bea).second.obj()["whoLikesMe"].obj()["total"])
        val match = swipe(bea, ids["Ann"], "Like").second.obj()
        assertEquals("Matched", match["hasMatched"])
        assertNotNull(match["expiryUtc"])
        swipe(ann, ids["Cat"], "Like")
        // Ann has already liked Cat, so Cat's like completes the match, and its reply carries the
        // chat channel used below.
        val chat = swipe(cat, ids["Ann"], "Like").second.obj()["twilioChatChannelSid"]
        val chatToken = server.login("fb-Cat")["twilioChatJwtToken"] as String
        assertEquals(200, server.call("POST", "chat/channels/$chat/messages", chatToken, """{"body":"Hello"}""").first)
        assertEquals(2, server.call("GET", "match", ann).second.obj()["matches"].list().size)

        // After 25 hours the match with Bea, where nobody wrote, is gone. The match with Cat,
        // which has a message, stays with no expiry.
        server.advanceClock(25 * 3600_000L)
        // More than 61 minutes have passed, so Ann's first access token is stale and she logs in
        // again.
        val renewed = server.login("fb-Ann")["accessToken"] as String
        val matches = server.call("GET", "match", renewed).second.obj()["matches"].list()
        assertEquals(listOf(chat), matches.map { it["chatId"] })
        assertNull(matches[0]["expiry"])
        assertEquals(200, server.call("POST", "match/close/${ids["Cat"]}", renewed).first)
        assertEquals(0, server.call("GET", "match", renewed).second.obj()["matches"].list().size)
    }

    @Test
    fun purchasesCountOnlyOnceRegisteredAndSuperMatchesMakeOffers() {
        val dan = user("Dan", "MALE")
        val eve = user("Eve", "FEMALE")
        val ids = search(dan, "maxDistance=100&interestedIn=1") + search(eve, "maxDistance=100&interestedIn=0")
        assertEquals(400, swipe(dan, ids["Eve"], "SuperMatch").first)
        val purchase = """{"purchaseToken":"token-1","productId":"com.ralneto.datingapp.supermatch.10"}"""
        assertEquals(130.0, server.call("POST", "purchase/google/super-match", dan, purchase).second.obj()["errorCode"])
        server.registerPurchase("token-1")
        // This product credits 10. Posting the same token again leaves the total at 10, and
        // another user presenting that token gets error 131.
        assertEquals(10.0, server.call("POST", "purchase/google/super-match", dan, purchase).second.obj()["total"])
        assertEquals(10.0, server.call("POST", "purchase/google/super-match", dan, purchase).second.obj()["total"])
        assertEquals(131.0, server.call("POST", "purchase/google/super-match", eve, purchase).second.obj()["errorCode"])

        // A super match does not match by itself. It is offered to Eve, her like reports
        // isSuperMatch, and Dan is left with 9.
        assertEquals("NotMatched", swipe(dan, ids["Eve"], "SuperMatch").second.obj()["hasMatched"])
        val offers = server.call("GET", "match", eve).second.obj()["potentialSuperMatches"].list()
        assertEquals(listOf("Dan"), offers.map { it["profile"].obj()["firstName"] })
        assertEquals(true, swipe(eve, ids["Dan"], "Like").second.obj()["isSuperMatch"])
        assertEquals(9.0, server.login("fb-Dan")["superMatchTotal"])

        val subscription = """{"purchaseToken":"token-2","productId":"monthly"}"""
        // A subscription follows the same rule: it is refused with 130 and gives no premium until
        // its token is registered.
        assertEquals(130.0, server.call("POST", "purchase/google/subscribe", dan, subscription).second.obj()["errorCode"])
        assertEquals(false, server.login("fb-Dan")["isPremium"])
        server.registerPurchase("token-2")
        assertEquals(200, server.call("POST", "purchase/google/subscribe", dan, subscription).first)
        assertEquals(true, server.login("fb-Dan")["isPremium"])
    }
}
