/*
 * Tests the settings screen and the screens it opens. Each test starts from openSettings: a fresh
 * login with a device location and a saved profile, then SettingsFragment shown in a HostActivity,
 * then a wait until the discovery settings, the account settings and the fragment are all present.
 * Interaction goes through click and tap, which idle the main looper after each tap so the app's
 * reply is in place before the next check. Results are read in three ways: the views of the shown
 * fragment, the engine's managers, and the server's copy fetched with the engine's current token.
 * Purchases are made with BillingClient.setPendingPurchase and a token registered on the server; a
 * missing pending purchase or an unregistered token gives the failure cases.
 */
package com.ralneto.datingapp.ui.settings

import android.app.AlertDialog
import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.ralneto.datingapp.EngineTest
import com.ralneto.datingapp.R
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.IntentSearchOption
import com.ralneto.datingapp.engine.models.InterestedInSearchOption
import com.ralneto.datingapp.licences.LicencesFragment
import com.ralneto.datingapp.ui.HostActivity
import com.ralneto.datingapp.ui.components.SpinningButton
import com.ralneto.datingapp.ui.settings.component.RangeSeekBar
import com.ralneto.datingapp.ui.settings.deleteAccount.DeleteAccountDestination
import com.ralneto.datingapp.ui.settings.hideAccount.HideAccountFragment
import com.ralneto.datingapp.ui.settings.purchase.supermatch.PurchaseSubscriptionFragment
import com.ralneto.datingapp.ui.settings.purchase.supermatch.PurchaseSupermatchesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.call
import server.obj

class SettingsTest : EngineTest() {
    private lateinit var activity: HostActivity

    /**
     * Logging out first clears any discovery settings left from earlier, so the wait below sees
     * the ones loaded for this login.
     */
    private fun openSettings(): SettingsFragment {
        logout()
        setDeviceLocation()
        login()
        saveProfile(profile("Ann", Gender.FEMALE))
        activity = HostActivity.show(SettingsFragment.newInstance(), "Profile")
        // All three conditions have to hold, because tests read the stored settings and the
        // fragment's views straight away.
        waitFor { stored() != null && engine.settingsManager.settings.value != null && shown() is SettingsFragment }
        return shown() as SettingsFragment
    }

    /** Logs out, so the stored discovery settings (kept by the process-wide repository) go too, before and after. */
    @After
    fun logout() {
        engine.authManager.logout(AuthenticationManager.LogoutReason.UNAUTHENTICATED)
        waitFor { stored() == null }
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_container)
    private fun stored(): DiscoverySettings? = engine.discoverySettingsManager.settings.value
    /**
     * Searches only the shown fragment's view and throws if there is no fragment or view; the
     * result is cast to whatever view type the caller asks for.
     */
    private fun <T : View> find(id: Int): T = shown()!!.view!!.findViewById(id)
    private fun text(id: Int) = find<TextView>(id).text.toString()
    /**
     * Reads the server's copy with whatever token the engine holds at that moment.
     */
    private fun serverGet(path: String) = server.call("GET", path, engine.authManager.authToken).second.obj()

    /** Taps the view, or the button inside a SpinningButton, and lets the app answer. */
    private fun click(id: Int, within: Int? = null) = tap(within?.let { find<View>(it).findViewById(id) } ?: find<View>(id))

    /**
     * For a SpinningButton, the first Button child of its loading_button_wrapper is clicked rather
     * than the SpinningButton itself.
     */
    private fun tap(view: View) {
        (if (view is SpinningButton) view.findViewById<ViewGroup>(R.id.loading_button_wrapper).run {
            (0 until childCount).map { getChildAt(it) }.first { it is Button }
        } else view).performClick()
        // Idling the main looper runs whatever the click posted, such as fragment changes, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if no dialog fragment with this tag is in the fragment's child manager, or if its
     * dialog is not an AlertDialog.
     */
    private fun dialog(fragment: Fragment, tag: String) = (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    @Test
    fun discoverySettingsAreChangedAndKeptInTheDatabaseAndSentToTheServer() {
        val settings = openSettings()
        // The seek bar listeners are called directly instead of dragging; a value of 42 shows as
        // "42 km".
        settings.onProgressChanged(find<SeekBar>(R.id.distanceSeekBar), 42, true)
        assertEquals("42 km", text(R.id.distanceValueTextView))
        settings.onStopTrackingTouch(find<SeekBar>(R.id.distanceSeekBar))
        settings.onValueChanged(find<RangeSeekBar>(R.id.ageSeekBar), 25, 40)
        // Each range goes to onValueChanged and then to onStoppedSeeking, as a drag followed by a
        // release would.
        settings.onStoppedSeeking(find<RangeSeekBar>(R.id.ageSeekBar), 25, 40)
        settings.onValueChanged(find<RangeSeekBar>(R.id.heightSeekBar), 150, 190)
        settings.onStoppedSeeking(find<RangeSeekBar>(R.id.heightSeekBar), 150, 190)
        click(R.id.women_segmented_button)

        val expected = DiscoverySettings(1, 42, 150, 190, 25, 40, IntentSearchOption.EVERYONE, InterestedInSearchOption.FEMALE)
        // Waits on both the engine's stored settings and the server, because the server's copy
        // arrives separately.
        waitFor { stored() == expected && serverGet("account/search-settings")["minHeight"] == 150.0 }
        // Numbers come back from the server as Doubles, and the EVERYONE intent is sent as null.
        assertEquals(mapOf("searchMaxDistance" to 42.0, "minAge" to 25.0, "maxAge" to 40.0, "minHeight" to 150.0,
            "maxHeight" to 190.0, "intent" to null, "interestedIn" to 1.0), serverGet("account/search-settings"))
        assertEquals("25 - 40", text(R.id.ageRangeValueTextView))
        // Tapping women selects that segment, which is stored as InterestedInSearchOption.FEMALE.
        assertTrue(find<View>(R.id.women_segmented_button).isSelected)
    }

    @Test
    fun aPaidIntentSendsANonSubscriberToTheSubscriptionScreen() {
        openSettings()
        click(R.id.intentSeriousRadioButton)
        // Without a subscription, the serious intent opens the subscription screen and the stored
        // intent stays EVERYONE.
        assertTrue(shown() is PurchaseSubscriptionFragment)
        assertEquals(IntentSearchOption.EVERYONE, stored()!!.intent)
    }

    @Test
    fun notificationSwitchesAreSavedOnTheServer() {
        openSettings()
        // one save at a time: each sends the whole settings, so overlapping saves may land out of order
        for (id in listOf(R.id.notificationsNewMatchesSwitch, R.id.notificationsMessageSwitch,
                R.id.notificationsLikesSwitch, R.id.allowOtherBrandsSwitch)) {
            click(id)
            // The switch being enabled again is taken as the end of its save before the next tap.
            waitFor { find<Switch>(id).isEnabled }
        }
        // Each switch was toggled once, so the three notification settings end off and
        // allowOtherBrands ends on.
        assertEquals(true, serverGet("account/settings")["allowOtherBrands"])
        assertEquals(mapOf("newMessages" to false, "newMatches" to false, "likes" to false),
            serverGet("account/settings")["notificationSettings"])
        assertTrue(find<Switch>(R.id.allowOtherBrandsSwitch).isEnabled)
        assertFalse(find<Switch>(R.id.notificationsLikesSwitch).isChecked)
    }

    @Test
    fun aRefusedSaveIsShownAndTheSwitchReverted() {
        val settings = openSettings()
        // The server forgets the session, so the save is refused
        server.call("POST", "account/logout", engine.authManager.authToken)
        click(R.id.notificationsLikesSwitch)
        waitFor { settings.childFragmentManager.findFragmentByTag("NotificationErrorDialogAlert") != null }
        // The refused save puts the switch back to checked and leaves the engine's likes setting
        // true.
        assertTrue(find<Switch>(R.id.notificationsLikesSwitch).isChecked)
        assertEquals(true, engine.settingsManager.settings.value!!.notificationSettings!!.likes)
    }

    @Test
    fun theAccountIsHiddenAndShownAgain() {
        openSettings()
        click(R.id.hideAccountCard)
        // The card opens HideAccountFragment showing its not-hidden title.
        assertTrue(shown() is HideAccountFragment)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hide_account_hide_title), text(R.id.tv_hide_title))
        // The same button hides the account and then shows it again; each time both the server
        // flag and the title change.
        click(R.id.btn_hide)
        waitFor { serverGet("account/settings")["hideAccount"] == true && text(R.id.tv_hide_title).contains("hidden") }
        click(R.id.btn_hide)
        waitFor { serverGet("account/settings")["hideAccount"] == false && !text(R.id.tv_hide_title).contains("hidden") }
    }

    @Test
    fun theAccountIsDeletedAfterConfirmingAndTheUserLoggedOut() {
        openSettings()
        // Kept so that the old token can be tried once the account is gone.
        val token = engine.authManager.authToken
        click(R.id.deleteAccountCard)
        val screen = shown() as DeleteAccountDestination
        click(R.id.btn_delete)
        // Deleting needs the confirm dialog's positive button; afterwards the engine drops its
        // token and the server answers the old one with 403.
        dialog(screen, "deleteConfirmDialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { engine.authManager.authToken == null }
        assertEquals(403, server.call("GET", "account/settings", token).first)
    }

    @Test
    fun logoutEndsTheSession() {
        val settings = openSettings()
        val token = engine.authManager.authToken
        click(R.id.logoutCard)
        // As with deleting, the old token is refused with 403 after confirming, and the progress
        // dialog shown during logout can still be found by its tag.
        dialog(settings, "LoginDialogAlert").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { engine.authManager.authToken == null }
        assertEquals(403, server.call("GET", "account/settings", token).first)
        assertTrue(settings.childFragmentManager.findFragmentByTag("ProgressDialogAlert") != null)
    }

    private fun products(): List<String> {
        // A null adapter counts as zero items.
        waitFor { find<RecyclerView>(R.id.basePurchaseRecyclerView).adapter?.itemCount ?: 0 > 0 }
        val list = find<RecyclerView>(R.id.basePurchaseRecyclerView)
        // Reads prices only from the cells currently attached to the list.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.purchaseCellPrice).text.toString() }
    }

    /**
     * Taps the first view in the buy button layout.
     */
    private fun buy() = tap(find<ViewGroup>(R.id.basePurchaseButtonLayout).getChildAt(0))

    @Test
    fun aSubscriptionSetUpByTheTestIsVerifiedAndOpensThePaidIntents() {
        openSettings()
        click(R.id.promo_button_button, R.id.promo_features)
        assertTrue(shown() is PurchaseSubscriptionFragment)
        assertEquals(listOf("$1.99", "$2.99"), products())
        // The token handed to the billing client is also registered on the server, so verification
        // succeeds and the screen returns to settings.
        BillingClient.setPendingPurchase(activity, "weekly", "sub-token")
        server.registerPurchase("sub-token")
        buy()
        waitFor { shown() is SettingsFragment }
        assertEquals(true, engine.subscriptionManager.hasSubscription.value)
        // Once subscribed, the promo card is gone and the serious intent is stored instead of
        // opening the subscription screen.
        assertEquals(View.GONE, find<View>(R.id.promo_features).visibility)
        click(R.id.intentSeriousRadioButton)
        waitFor { stored()!!.intent == IntentSearchOption.SERIOUS }
        assertTrue(find<RadioButton>(R.id.intentSeriousRadioButton).isChecked)
    }

    @Test
    fun theSubscriptionScreenShowsItsPagesAgainWhenTheActivityIsRecreated() {
        openSettings()
        // A separate HostActivity is built so it can be recreated with the subscription screen on
        // top.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        host.get().changeFragment(PurchaseSubscriptionFragment.create(), "Subscription")
        HostActivity.settle()
        // recreate destroys and rebuilds the activity, so the screen and its title have to come
        // back from saved state.
        activity = host.recreate().get()
        HostActivity.settle()
        assertTrue(shown() is PurchaseSubscriptionFragment)
        assertEquals(activity.getString(R.string.subscription_title), activity.findViewById<TextView>(R.id.purchaseTitleTextView).text.toString())
    }

    @Test
    fun superMatchesBoughtRaiseTheBalanceButAnUnpaidPurchaseChangesNothing() {
        openSettings()
        val before = engine.supermatchManager.superMatchTotal.value!!
        click(R.id.superMatchCard)
        assertTrue(shown() is PurchaseSupermatchesFragment)
        assertEquals(listOf("$1.99", "$2.99"), products())
        // With no pending purchase, buying leaves the screen open and the balance unchanged.
        buy()
        assertTrue(shown() is PurchaseSupermatchesFragment)
        assertEquals(before, engine.supermatchManager.superMatchTotal.value)
        BillingClient.setPendingPurchase(activity, "com.ralneto.thelist.supermatch.10", "match-token")
        server.registerPurchase("match-token")
        buy()
        waitFor { shown() is SettingsFragment }
        // A 10-pack adds exactly 10: from a balance of 0, both the total and the card would read
        // 10.
        assertEquals(before + 10, engine.supermatchManager.superMatchTotal.value)
        assertEquals((before + 10).toString(), text(R.id.buySuperMatchCountTextView))
    }

    @Test
    fun aPurchaseTheServerCannotVerifyIsShownAsFailed() {
        openSettings()
        click(R.id.promo_button_button, R.id.promo_matches)
        products()
        // This token is never registered on the server, so verification fails and an error dialog
        // tagged dialog appears.
        BillingClient.setPendingPurchase(activity, "com.ralneto.thelist.supermatch.10", "unpaid-token")
        buy()
        val screen = shown() as PurchaseSupermatchesFragment
        waitFor { screen.childFragmentManager.findFragmentByTag("dialog") != null }
        // A progress dialog counts only while it is still added.
        assertNull(screen.childFragmentManager.findFragmentByTag("ProgressDialogAlert")?.takeIf { it.isAdded })
    }

    @Test
    fun theLicencesCardOpensTheLicencesList() {
        openSettings()
        click(R.id.licencesConstraintLayout)
        assertTrue(shown() is LicencesFragment)
    }
}
