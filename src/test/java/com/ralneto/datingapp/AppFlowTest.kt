package com.ralneto.datingapp

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ralneto.datingapp.ui.editprofile.ProfileSettingsFragment
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.ui.maingame.MainGameFragment
import com.ralneto.datingapp.ui.messages.MessagesFragment
import com.ralneto.datingapp.ui.newmatch.NewMatchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import server.call
import server.list
import server.login
import server.obj

class AppFlowTest : AppTest() {

    /** Waits for the view to show, then taps it and lets the app answer. */
    private fun click(id: Int) {
        settle { top.findViewById<View>(id)?.isShown == true }
        top.findViewById<View>(id).performClick()
        settle()
    }

    private fun signedIn(before: () -> Unit = {}) {
        readyUser(useAccount("alice"))
        before()
        setDeviceLocation(lat, lon)
        launch()
        signIn()
    }

    /** A user next to this test's spot who liked the signed-in user. */
    private fun admirer(name: String) {
        val token = server.login(newToken())["accessToken"] as String
        server.call("POST", "account/profile", token, """{"firstName":"$name","gender":"MALE","dateOfBirth":"1991-01-01",
            "height":180,"intent":"SERIOUS","latitude":$lat,"longitude":$lon,"showAge":true,"questions":{}}""")
        val me = server.call("GET", "potential-matches?currentLocationLat=$lat&currentLocationLon=$lon&maxDistance=10&interestedIn=1", token)
            .second.list().single()["profile"].obj()["id"] as Number
        server.call("POST", "potential-matches/match", token, """{"userId":${me.toInt()},"like":"Like"}""")
    }

    @Test
    fun theStartShowsTheLoginScreenAndSignInLeadsToTheHomeTab() {
        readyUser(useAccount("alice"))
        launch()
        assertEquals(listOf("SplashActivity", "LoginActivity", "LoginFragment"), screens)
        signIn()
        assertEquals("Home", shown()?.tag)
        assertTrue(screens.containsAll(listOf("LoadingFragment", "MainGameFragment")))
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.tabBarContainer).visibility)
    }

    /** A row of a list, once laid out. */
    private fun clickRow(list: Int, row: Int) {
        settle { top.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(row) != null }
        top.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        settle()
    }

    @Test
    fun aNewUserSignsInThroughPhoneVerificationAndOnboardingToTheTabs() {
        useAccount("alice")
        setDeviceLocation(lat, lon)
        launch()
        signIn()
        assertEquals(View.GONE, top.findViewById<View>(R.id.tabBarContainer).visibility)
        click(R.id.verifyNumberTermsCheckbox)
        top.findViewById<TextView>(R.id.verifyNumberPhoneEntry).text = "+33 6 11 22 33 44"
        click(R.id.verifyNumberContinueButton)
        settle { top.findViewById<View>(R.id.verifyCodeEntry) != null }
        top.findViewById<TextView>(R.id.verifyCodeEntry).text = server.pinFor("+33 6 11 22 33 44")
        click(R.id.editProfileHeightQuestionOKButton)
        for (answer in listOf(0, 1, 1, 1)) {
            clickRow(R.id.editProfileQuestionAnswerRecyclerView, answer)
            click(R.id.editProfileSingleQuestionOKButton)
        }
        settle { top.findViewById<TextView>(R.id.tv_name)?.text == "Alice" }
        assertEquals(View.GONE, top.findViewById<View>(R.id.tabBarContainer).visibility)
        val save = top.findViewById<View>(R.id.btn_save).findViewById<ViewGroup>(R.id.loading_button_wrapper)
        (0 until save.childCount).map { save.getChildAt(it) }.single { it is Button }.performClick()
        settle { shown()?.tag == "Home" }
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.tabBarContainer).visibility)
    }

    @Test
    fun eachTabShowsItsScreenAndBackAtATabRootMinimisesTheApp() {
        signedIn()
        click(R.id.messagesContainer)
        assertTrue(shown() is MessagesFragment)
        assertEquals(top.getColor(R.color.primary), top.findViewById<TextView>(R.id.messagesText).currentTextColor)
        click(R.id.profileContainer)
        assertTrue(shown() is ProfileSettingsFragment)
        click(R.id.homeContainer)
        assertTrue(shown() is MainGameFragment)
        assertEquals(top.getColor(R.color.tabBarTextNormal), top.findViewById<TextView>(R.id.messagesText).currentTextColor)
        top.onBackPressed()
        settle()
        assertEquals(Intent.CATEGORY_HOME, homeIntents.single().categories.single())
        assertFalse(top.isFinishing)
    }

    @Test
    fun aMutualLikeOpensTheNewMatchScreenAndMessageNowTheConversation() {
        signedIn { admirer("Bruno") }
        click(R.id.acceptMatchButton)
        settle { top is NewMatchActivity }
        assertTrue(top.findViewById<TextView>(R.id.tv_match_title).text.contains("Bruno"))
        click(R.id.btn_message_now)
        assertEquals(LoginActivity::class.java, top.javaClass)
        assertEquals("Messages", shown()?.tag)
        settle { top.findViewById<RecyclerView>(R.id.matchesRecyclerView).childCount == 1 }
        top.findViewById<RecyclerView>(R.id.matchesRecyclerView).getChildAt(0).performClick()
        settle()
        assertEquals("ConversationFragment", screens.last())
        top.onBackPressed()
        settle()
        assertEquals("MessagesFragment", screens.last())
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        signedIn()
        click(R.id.profileContainer)
        click(R.id.settings_segmented_button)
        click(R.id.logoutCard)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        settle()
        assertEquals(LoginActivity::class.java, top.javaClass)
        assertEquals("LoginFragment", screens.last())
    }
}
