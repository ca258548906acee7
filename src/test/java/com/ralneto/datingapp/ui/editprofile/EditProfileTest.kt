/*
 * Drives the edit-profile screens in HostActivity after a Facebook sign-in and an engine login run
 * before each test, then reads the saved profile back from the test server. Helpers tap a view and
 * settle the main looper, wait for list rows to be laid out before tapping them, and reach into a
 * SpinningButton for the inner Button that takes clicks. Steps wait in settle-and-check loops
 * because fragment swaps and server replies land asynchronously.
 */
package com.ralneto.datingapp.ui.editprofile

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.facebook.login.LoginManager
import com.ralneto.datingapp.EngineTest
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.HostActivity
import com.ralneto.datingapp.ui.HostActivity.Companion.settle
import com.ralneto.datingapp.ui.components.SpinningButton
import com.ralneto.datingapp.ui.editprofile.question.QuestionHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.call
import server.obj
import java.time.LocalDate
import java.time.Period

/**
 * Editing one's profile: Facebook's data (Alice of stubs/accounts), photos, answers, preview and save. The screen is
 * tall enough for the whole form, as the questions list lays out only the rows that fit.
 */
@Config(qualifiers = "h2000dp")
class EditProfileTest : EngineTest() {

    /**
     * Set by each test to the screen it opens; every view helper reads from it.
     */
    private lateinit var activity: HostActivity

    @Before
    fun signInToFacebook() {
        // Points facebook.account at a JSON file in the server.accounts directory before the
        // Facebook login, and login() then signs the engine in.
        System.setProperty("facebook.account", System.getProperty("server.accounts") + "/alice.json")
        LoginManager.getInstance().logInWithReadPermissions(null as Fragment?, listOf("public_profile"))
        login()
    }

    @After
    fun signOutOfFacebook() {
        // Clearing the property after each test keeps one test's Facebook account from carrying
        // into the next.
        LoginManager.getInstance().logOut()
        System.clearProperty("facebook.account")
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /** The button inside a SpinningButton, which takes its clicks. */
    private fun ViewGroup.button(): Button =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? Button ?: (it as? ViewGroup)?.button() }

    /** Taps a row of the list, waiting for it to be laid out. */
    private fun clickRow(list: Int, row: Int) {
        // RecyclerView lays out rows lazily, so the loop settles the looper until a holder exists
        // for that position.
        waitFor { settle(); view<RecyclerView>(list).findViewHolderForAdapterPosition(row) != null }
        view<RecyclerView>(list).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        settle()
    }

    /** A photo slot filled with one of the Facebook photos. */
    private fun pickFacebookPhoto(slot: Int) {
        click(listOf(R.id.imageView0, R.id.imageView1, R.id.imageView2, R.id.imageView3)[slot])
        // Taps the Facebook button of the latest dialog, the one the slot tap opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_facebook).performClick()
        settle()
        // Row index equals slot index, so the four slots take four different rows.
        clickRow(R.id.rv_photos, slot)
        // Waits until the form, recognised by its save button, is back on screen.
        waitFor { settle(); activity.findViewById<View>(R.id.btn_save) != null }
    }

    /** The question on screen answered with the answer of that index. */
    private fun chooseAnswer(index: Int) {
        clickRow(R.id.editProfileQuestionAnswerRecyclerView, index)
        click(R.id.editProfileSingleQuestionOKButton)
    }

    /** A single-choice question opened from the form, answered with the answer of that index. */
    private fun answer(index: Int) {
        chooseAnswer(index)
        waitFor { settle(); activity.findViewById<View>(R.id.btn_save) != null }
    }

    /**
     * Reads the profile the server holds for the engine's current token. second is the body, which
     * obj turns into a map.
     */
    private fun saved() = server.call("GET", "account/profile", engine.authManager.authToken).second.obj()

    @Test
    fun theOnboardingQuestionsEndInTheProfileFormWhoseSaveOpensTheGame() {
        activity = HostActivity.show(QuestionHostFragment(), "Onboarding")
        // Accepts the default height, then answers the next question with index 0 and three more
        // with index 1.
        click(R.id.editProfileHeightQuestionOKButton)
        chooseAnswer(0)
        for (question in 0..2) chooseAnswer(1)
        waitFor { settle(); activity.findViewById<TextView>(R.id.tv_name)?.text == "Alice" }
        assertEquals("Something casual", text(R.id.tv_what_intent_value))

        view<SpinningButton>(R.id.btn_save).button().performClick()
        waitFor { settle(); activity.supportFragmentManager.findFragmentByTag("Home") != null }
        val saved = saved()
        // JSON numbers come back as doubles, so height 170 and each answer index compare as 170.0
        // and 1.0.
        assertEquals(listOf(170.0, "CASUAL", mapOf("1" to 1.0, "2" to 1.0, "3" to 1.0)), listOf(saved["height"], saved["intent"], saved["questions"]))
        assertEquals(4, (saved["imageUrls"] as List<*>).size)
    }

    @Test
    fun theProfileIsPrefilledFromFacebookCompletedSavedAndPreviewed() {
        activity = HostActivity.show(EditProfileFragment.newInstance(false))
        waitFor { settle(); text(R.id.tv_name) == "Alice" }
        // Age is derived from the account's birth date against today, so the expected value is
        // computed the same way rather than fixed.
        assertEquals(Period.between(LocalDate.of(1994, 4, 12), LocalDate.now()).years.toString(), text(R.id.tv_age_value))
        assertEquals("Lyon", text(R.id.tv_home_town_value))
        assertEquals("Paris", text(R.id.tv_current_town_value))

        // Incomplete (no photos, height, intent or answers): no preview, no save.
        click(R.id.btn_preview)
        assertEquals("Please select four pictures for your profile", ShadowToast.getTextOfLatestToast())
        assertFalse(view<SpinningButton>(R.id.btn_save).isEnabled)

        for (slot in 0..3) pickFacebookPhoto(slot)
        click(R.id.cl_how_tall)
        click(R.id.editProfileHeightQuestionOKButton)
        // The accepted default height shows as 5ft7 here; the onboarding test saves the same
        // default as 170.
        waitFor { settle(); text(R.id.tv_how_tall_value) == "5ft7" }
        click(R.id.cl_what_intent)
        answer(2)
        assertEquals("Something serious", text(R.id.tv_what_intent_value))
        for (row in 0..2) {
            // Question rows 0, 1 and 2 get answers 0, 1 and 0 from row % 2, which the saved map
            // below checks as 1 to 0.0, 2 to 1.0 and 3 to 0.0.
            clickRow(R.id.rv_questions, row)
            answer(row % 2)
        }

        view<SpinningButton>(R.id.btn_save).button().performClick()
        // Saved once the form has nothing left to save.
        waitFor { settle(); !view<SpinningButton>(R.id.btn_save).isEnabled }
        val saved = saved()
        assertEquals("Alice", saved["firstName"])
        assertEquals("SERIOUS", saved["intent"])
        assertEquals(mapOf("1" to 0.0, "2" to 1.0, "3" to 0.0), saved["questions"])
        assertEquals(4, (saved["imageUrls"] as List<*>).size)

        click(R.id.btn_preview)
        waitFor { settle(); activity.findViewById<TextView>(R.id.profileNameAgeTextView)?.text?.startsWith("Alice, ") == true }
        // The preview's image list holds all four chosen photos.
        assertEquals(4, view<RecyclerView>(R.id.profileImageRecyclerView).adapter!!.itemCount)
    }
}
