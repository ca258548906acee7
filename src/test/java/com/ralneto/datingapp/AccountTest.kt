package com.ralneto.datingapp

import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.NotificationSettings
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.user.ProfileListener
import com.ralneto.datingapp.user.SaveSettingsListener
import com.ralneto.datingapp.user.SettingsRequestListener
import com.ralneto.datingapp.user.VerifyNumberRequestListener
import com.ralneto.datingapp.user.VerifyPinRequestListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : EngineTest() {

    private fun requestProfile() = await<CurrentUserProfile> { done ->
        engine.userManager.requestProfile(object : ProfileListener {
            override fun onProfileLoaded(profile: CurrentUserProfile) = done(profile)
            override fun onError(error: Error) = throw error
        })
    }

    @Test
    fun verifiesThePhoneNumberAndPinWithTheServersRejections() {
        login()
        fun number(number: String) = await<String> { done ->
            engine.userManager.verifyNumber(number, object : VerifyNumberRequestListener {
                override fun onSuccess() = done("sent")
                override fun onFailure(error: Error) = done("failed")
                override fun onRejected() = done("rejected")
            })
        }
        fun pin(pin: String) = await<String> { done ->
            engine.userManager.verifyPin(pin, object : VerifyPinRequestListener {
                override fun onSuccess() = done("verified")
                override fun onFailure(error: Error) = done("failed")
                override fun onRejected() = done("rejected")
            })
        }
        assertEquals("rejected", number("12ab"))
        assertEquals("sent", number("+33 6 12 34 56 78"))
        assertEquals("rejected", pin("x"))
        assertEquals("verified", pin(server.pinFor("+33 6 12 34 56 78")))
    }

    @Test
    fun savesAndLoadsTheProfileAndItsPhotos() {
        login()
        val profile = profile("Ann", Gender.FEMALE).apply { questions = mapOf("1" to 0, "2" to 1) }
        assertEquals("saved", saveProfile(profile))
        val loaded = requestProfile()
        assertEquals(0, loaded.imageUrls.size)
        assertEquals(profile, loaded.copy(imageUrls = profile.imageUrls))

        val photos = (1..4).associate { it - 1 to server.baseUrl + "photos/p$it.png" }
        assertTrue(await { done -> engine.userManager.uploadProfileImages(photos, done) })
        assertEquals(listOf("1_", "2_", "3_", "4_"), engine.userManager.getLocalProfileImageUrls()!!.map { it.substringAfterLast('/').take(2) })
        assertEquals(4, requestProfile().imageUrls.size)
    }

    @Test
    fun savesAndLoadsTheSettings() {
        login()
        fun load() = await<UserSettings?> { done ->
            engine.settingsManager.loadSettings(object : SettingsRequestListener {
                override fun onSuccess() = done(engine.settingsManager.settings.value)
                override fun onError(error: Error) = throw error
            })
        }
        assertEquals(UserSettings(false, NotificationSettings(true, true, true), false), load())
        val changed = UserSettings(true, NotificationSettings(false, true, false), true)
        await<Unit> { done ->
            engine.settingsManager.saveSettings(changed, object : SaveSettingsListener {
                override fun onSuccess() = done(Unit)
                override fun onError(error: Error) = throw error
            })
        }
        engine.settingsManager.settings.value = null
        assertEquals(changed, load())
    }
}
