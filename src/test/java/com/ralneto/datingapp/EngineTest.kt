package com.ralneto.datingapp

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.auth.LoginRequestListener
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.Intent
import com.ralneto.datingapp.engine.room.AppDatabase
import com.ralneto.datingapp.engine.room.SingletonHolder
import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsRepository
import com.ralneto.datingapp.user.ErrorCompletionListener
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.ReplacementServer
import server.call
import server.login
import java.util.UUID

/**
 * Starts the app from its manifest against the replacement server. The app's REST client keeps the
 * address it first read, so all engine tests share one server, each with users of its own.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class EngineTest {
    companion object {
        val server: ReplacementServer by lazy { ReplacementServer.start(0) }
    }

    lateinit var engine: Engine

    @Before
    fun startApp() {
        // The app keeps one database for the process, and Robolectric resets SQLite under it after
        // each test: each test's app opens a new one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(DiscoverySettingsRepository, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(DiscoverySettingsRepository, ::DiscoverySettingsRepository)
        System.setProperty("ralneto.server", server.baseUrl)
        RuntimeEnvironment.getApplication()
        engine = Engine.shared
    }

    @After
    fun stopChat() {
        engine.chatManager.onLogout(AuthenticationManager.LogoutReason.UNAUTHENTICATED)
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Starts a call and waits for the result its listener hands to done. */
    fun <T> await(call: (done: (T) -> Unit) -> Unit): T {
        val results = mutableListOf<T>()
        call { results += it }
        waitFor { results.isNotEmpty() }
        return results.single()
    }

    fun newToken() = "fb-" + UUID.randomUUID()

    /** Logs the engine in with a Facebook token: "verify phone, profile available" or the error. */
    fun login(token: String = newToken()): Any? = await { done ->
        engine.authManager.login(token, object : LoginRequestListener {
            override fun onAuthenticated(phoneVerificationRequired: Boolean, profileDataAvailable: Boolean) =
                done(listOf(phoneVerificationRequired, profileDataAvailable))

            override fun onError(error: Error?) = done(error)
        })
    }

    fun profile(name: String, gender: Gender) = CurrentUserProfile(firstName = name, gender = gender, dateOfBirth = "1990-05-01",
        height = 175, intent = Intent.SERIOUS, latitude = 48.85, longitude = 2.35)

    fun saveProfile(profile: CurrentUserProfile): Any? = await { done ->
        engine.userManager.saveProfile(profile, object : ErrorCompletionListener {
            override fun onError(error: Error) = done(error)
            override fun onDone() = done("saved")
        })
    }

    /** A user of the server next to the engine's user; gives its access token. */
    fun serverUser(name: String, gender: String): String {
        val token = server.login(newToken())["accessToken"] as String
        server.call("POST", "account/profile", token, """{"firstName":"$name","gender":"$gender","dateOfBirth":"1991-01-01",
            "height":180,"intent":"SERIOUS","latitude":48.86,"longitude":2.34,"showAge":true,"questions":{}}""")
        return token
    }

    fun setDeviceLocation(lat: Double = 48.85, lon: Double = 2.35) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }
}
