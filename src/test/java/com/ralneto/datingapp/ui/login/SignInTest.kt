/*
 * Drives the sign-in screens end to end under Robolectric. Each test writes a Facebook account for
 * the login SDK, shows a fragment in SignInHostActivity, taps through it, and then checks which
 * fragment the container holds, which dialog is up, and what the engine or server now stores.
 * account has to run before signIn, because the SDK reads the account file named by a system
 * property. verifyPhone can prepare that same account on the server beforehand to steer where
 * sign-in lands. One activity is built per test and reused by every sign-in in it.
 */
package com.ralneto.datingapp.ui.login

import android.app.AlertDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.ralneto.datingapp.EngineTest
import com.ralneto.datingapp.R
import com.ralneto.datingapp.navigation.ActivityNavigator
import com.ralneto.datingapp.ui.editprofile.question.QuestionHostFragment
import com.ralneto.datingapp.ui.login.loading.LoadingFragment
import com.ralneto.datingapp.ui.login.login.LoginFragment
import com.ralneto.datingapp.ui.verifynumber.VerifyCodeFragment
import com.ralneto.datingapp.ui.verifynumber.VerifyNumberFragment
import com.ralneto.datingapp.ui.verifynumber.component.AnimatedCheckbox
import com.ralneto.datingapp.ui.verifynumber.component.PinEntryEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import server.call
import server.login
import java.io.File

/** The activity side of the sign-in screens: a navigator that hears when loading is done. */
class SignInHostActivity : ActivityNavigator(), LoadingFragment.Listener {
    /**
     * Fragments the navigator shows go into the FrameLayout that onCreate gives this id.
     */
    override val containerId = R.id.main_container
    /**
     * Set by onLoadingComplete and read by signIn's wait, so a test that signs in twice has to
     * clear it between runs.
     */
    var loadingComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated into the container use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
    }

    override fun onLoadingComplete() {
        loadingComplete = true
    }
}

class SignInTest : EngineTest() {

    /**
     * Built on first use, which in every test comes after account has written the account file.
     */
    private val activity by lazy { Robolectric.buildActivity(SignInHostActivity::class.java).setup().get() }

    private val current: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    /**
     * Clears the Facebook token so the next test's sign-in starts signed out.
     */
    @After
    fun logOutOfFacebook() = LoginManager.getInstance().logOut()

    /** A new Facebook account made from a sample one, set as the one the Facebook stand-in signs in to. */
    private fun account(sample: String = "alice", edit: (String) -> String = { it }): String {
        val token = newToken()
        // The edit runs first and the token field is replaced afterwards; the pattern needs
        // exactly one space after the colon, as in "token": "x".
        val json = edit(File(System.getProperty("server.accounts"), "$sample.json").readText())
            .replace(Regex("\"token\": \"[^\"]*\""), "\"token\": \"$token\"")
        server.addAccount(json)
        val file = File.createTempFile("account", ".json").apply { writeText(json); deleteOnExit() }
        // deleteOnExit removes the temp file when the JVM exits, not when the test ends.
        System.setProperty("facebook.account", file.path)
        return token
    }

    /**
     * Casts the receiver to View, so it fails on anything else, and returns the receiver so calls
     * can chain.
     */
    private fun <T : Any> T.click() = apply { (this as android.view.View).performClick() }

    private fun signIn(): Fragment? {
        activity.showFragment(LoginFragment.newInstance(false), "Onboarding")
        waitFor { current is LoginFragment }
        activity.findViewById<Button>(R.id.loginButton).click()
        // Stops once sign-in has left the login and loading screens, an error dialog is up, or the
        // main screen was reached; the returned fragment can therefore still be LoginFragment when
        // a dialog reports a failure.
        waitFor { current !is LoginFragment && current !is LoadingFragment || dialog() != null || activity.loadingComplete }
        return current
    }

    /**
     * Only a dialog still showing counts, so one dismissed earlier in the test is ignored.
     */
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    private fun dialogMessage(): String = shadowOf(dialog()).message.toString()

    private fun verifyPhone(token: String, profile: Boolean) {
        // Logs in on the server with the same token the Facebook account carries, so these steps
        // apply to the user that sign-in will reach.
        val access = server.login(token)["accessToken"] as String
        server.call("POST", "account/phone-number", access, """{"phoneNumber":"+33612345678"}""")
        // The pin is read back from the server, so verification succeeds without going through the
        // app.
        server.call("POST", "account/phone-number/verify", access, """{"pin":"${server.pinFor("+33612345678")}"}""")
        // Whether a profile exists decides where sign-in lands next: the questions without one,
        // the main screen with one.
        if (profile) server.call("POST", "account/profile", access, """{"firstName":"Alice","gender":"FEMALE",
            "dateOfBirth":"1994-04-12","height":170,"intent":"SERIOUS","questions":{}}""")
    }

    @Test
    fun facebookLoginOfANewUserAsksForThePhoneNumber() {
        account()
        assertTrue(signIn() is VerifyNumberFragment)
        assertTrue(engine.authManager.authToken != null)
    }

    @Test
    fun facebookLoginGoesToTheQuestionsOrTheMainScreenAsTheServerAnswers() {
        verifyPhone(account(), profile = false)
        assertTrue(signIn() is QuestionHostFragment)

        verifyPhone(account(), profile = true)
        // The same activity serves both sign-ins, so a flag left over from the first run is
        // cleared before the second.
        activity.loadingComplete = false
        signIn()
        assertTrue(activity.loadingComplete)
    }

    @Test
    fun anUnderAgeUserIsToldSoAndSignedOut() {
        account("carol")
        signIn()
        assertEquals(activity.getString(R.string.error_login_underage), dialogMessage())
        // Confirming the under-age dialog signs the user out of Facebook, which is what the wait
        // checks.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).click()
        waitFor { AccessToken.getCurrentAccessToken() == null }
    }

    @Test
    fun aDeclinedRequiredPermissionIsReportedAndNoLoginIsMade() {
        // Removing the birthday permission from the sample's list makes the account decline a
        // permission the app requires.
        account { it.replace("\"user_birthday\", ", "") }
        assertTrue(signIn() is LoginFragment)
        assertEquals(activity.getString(R.string.error_request_all_permissions), dialogMessage())
        assertNull(engine.authManager.authToken)
    }

    private fun numberScreen(): VerifyNumberFragment {
        // Signs the engine in directly rather than through the login screen, so the number screen
        // opens for a known user.
        login(account())
        activity.pushFragment(VerifyNumberFragment.newInstance(), "Onboarding")
        waitFor { current is VerifyNumberFragment }
        return current as VerifyNumberFragment
    }

    @Test
    fun theNumberScreenRefusesAnEmptyAndARejectedNumberAndSendsAGoodOne() {
        numberScreen()
        val entry = activity.findViewById<TextView>(R.id.verifyNumberPhoneEntry)
        val send = activity.findViewById<Button>(R.id.verifyNumberContinueButton)
        activity.findViewById<AnimatedCheckbox>(R.id.verifyNumberTermsCheckbox).click()
        // The terms box is ticked but the entry is still empty, so sending stays off.
        assertFalse(send.isEnabled)

        // Any non-empty text enables sending; the server then rejects this short number, which the
        // error dialog and the hidden loading overlay confirm.
        entry.text = "12"
        assertTrue(send.isEnabled)
        send.click()
        waitFor { dialog() != null }
        assertEquals(activity.getString(R.string.error_invalid_number_message), dialogMessage())
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.verifyNumberLoadingOverlay).visibility)
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).click()

        entry.text = "+33 6 98 76 54 32"
        send.click()
        waitFor { current is VerifyCodeFragment }
        // The server keys the pin by the number exactly as typed, spaces included.
        assertTrue(server.pinFor("+33 6 98 76 54 32") != null)
        assertTrue(activity.findViewById<TextView>(R.id.verifyCodeSubtitle).text.contains("+33 6 98 76 54 32"))
    }

    @Test
    fun theCodeScreenRejectsAWrongCodeAndAcceptsTheRightOne() {
        numberScreen()
        activity.findViewById<AnimatedCheckbox>(R.id.verifyNumberTermsCheckbox).click()
        activity.findViewById<TextView>(R.id.verifyNumberPhoneEntry).text = "+33 7 11 22 33 44"
        activity.findViewById<Button>(R.id.verifyNumberContinueButton).click()
        waitFor { current is VerifyCodeFragment }
        val pin = server.pinFor("+33 7 11 22 33 44")
        val entry = activity.findViewById<PinEntryEditText>(R.id.verifyCodeEntry)

        // Picks a code that is always wrong: if the real pin is 0000 it enters 1111, otherwise
        // 0000.
        entry.setText(if (pin == "0000") "1111" else "0000")
        waitFor { dialog() != null }
        assertEquals(activity.getString(R.string.error_verify_pin_incorrect_message), dialogMessage())
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).click()
        // Dismissing the error clears the entry, ready for another try.
        waitFor { entry.text.isEmpty() }

        entry.setText(pin)
        waitFor { current is QuestionHostFragment }
        // An empty back stack means Back cannot return to the verification screens.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(engine.settingsManager.settings.value != null)
    }
}
