package com.ralneto.datingapp

import android.support.v4.app.Fragment
import com.facebook.CallbackManager
import com.ralneto.datingapp.auth.FacebookLoginProvider
import com.ralneto.datingapp.auth.LoginRequestListener
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.networking.socialdata.ProfileDataProvider
import com.ralneto.datingapp.engine.networking.socialdata.ProfilePictureProvider
import com.ralneto.datingapp.engine.networking.socialdata.facebook.FacebookProfileDataProvider
import com.ralneto.datingapp.engine.networking.socialdata.facebook.FacebookProfilePictureProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class FacebookTest : EngineTest() {

    private fun facebookLogin(account: File) = await<String> { done ->
        System.setProperty("facebook.account", account.path)
        engine.authManager.facebookLogin.login(Fragment(), CallbackManager.Factory.create(), object : FacebookLoginProvider.FacebookLoginListener {
            override fun onLoginError(error: Error?) = done("error")
            override fun onLoginCancelled() = done("cancelled")
            override fun onPermissionsMissing() = done("permissions missing")
            override fun onLoginSuccess() = done("signed in")
        })
    }

    @Test
    fun signsInWithFacebookAndReadsTheAccountsProfileAndPictures() {
        val alice = File(System.getProperty("server.accounts"), "alice.json")
        val noEmail = File.createTempFile("account", ".json").apply { writeText(alice.readText().replace("\"email\", ", "")) }
        assertEquals("permissions missing", facebookLogin(noEmail))
        assertEquals("signed in", facebookLogin(alice))
        assertEquals(listOf(true, false), await { done ->
            engine.authManager.login(object : LoginRequestListener {
                override fun onAuthenticated(phoneVerificationRequired: Boolean, profileDataAvailable: Boolean) =
                    done(listOf(phoneVerificationRequired, profileDataAvailable))
                override fun onError(error: Error?) = throw error!!
            })
        })

        val profile = await<ProfileDataProvider.SocialProfile> { done ->
            FacebookProfileDataProvider().loadProfileData(object : ProfileDataProvider.ProfileDataListener {
                override fun onProfileDataSuccess(profile: ProfileDataProvider.SocialProfile) = done(profile)
                override fun onProfileDataFailed(error: Error) = throw error
            })
        }
        assertEquals(listOf("Alice", Gender.FEMALE, "1994-04-12", "Lyon"),
            listOf(profile.firstName(), profile.gender(), profile.dateOfBirth(), profile.homeCity()))
        assertEquals(4, await<List<String>> { done ->
            FacebookProfilePictureProvider().loadProfilePictures(object : ProfilePictureProvider.ProfilePictureListener {
                override fun onPicturesLoaded(imageUrls: List<String>) = done(imageUrls)
                override fun onError(error: Error) = throw error
            })
        }.size)
    }
}
