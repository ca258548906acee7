/*
 * Settings screen that ties the settings view model to its views, in both directions. Observers
 * attached in onViewCreated write LiveData values into switches, seek bars, the interested-in
 * segments, the intent radio buttons and the counters. Listeners send user input back to the
 * model's setters. Each notification switch shows three states: Updating disables the switch and
 * fades in its progress bar, while Enabled and Disabled set the switch and fade it back in. The
 * subscription observer stores a Boolean tag on three intent radio buttons, and their click
 * handlers read that tag to choose between setting the intent and opening the subscription
 * purchase screen.
 */
package com.ralneto.datingapp.ui.settings

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import com.ralneto.datingapp.licences.LicencesFragment
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.models.IntentSearchOption
import com.ralneto.datingapp.engine.models.InterestedInSearchOption
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.ui.settings.component.PromoButton
import com.ralneto.datingapp.ui.settings.component.RangeSeekBar
import com.ralneto.datingapp.ui.settings.deleteAccount.DeleteAccountDestination
import com.ralneto.datingapp.ui.settings.hideAccount.HideAccountFragment
import com.ralneto.datingapp.ui.settings.purchase.supermatch.PurchaseSubscriptionFragment
import com.ralneto.datingapp.ui.settings.purchase.supermatch.PurchaseSupermatchesFragment
import com.ralneto.datingapp.ui.util.ProgressDialogFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.fadeIn
import com.ralneto.datingapp.ui.util.extensions.fadeOut
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R

/**
 * Acts as the listener for the distance SeekBar, for both RangeSeekBars (age and height) and for
 * purchase results. It registers itself on the seek bars in onViewCreated.
 */
open class SettingsFragment : Fragment(),
    SeekBar.OnSeekBarChangeListener, RangeSeekBar.SeekBarChangeListener, SuccessfulPurchaseListener {

    /**
     * Both factories return a new instance. Only newInstance attaches arguments. With create()
     * alone, onViewCreated reads no arguments and the logout card stays visible.
     */
    companion object {
        fun create(): SettingsFragment {
            return SettingsFragment()
        }

        /**
         * During onboarding the screen is shown without its logout button.
         */
        fun newInstance(isLogoutButtonVisible: Boolean = true) = create().apply {
            // onViewCreated reads this key with a default of true. Only an explicit false hides
            // the logout card.
            arguments = Bundle().apply { putBoolean("isLogoutButtonVisible", isLogoutButtonVisible) }
        }
    }

    /**
     * These four are loaded in onViewCreated, which then overrides their durations. The short pair
     * run 150 ms and the long pair run 300 ms. Moving one segment uses a short slide and moving
     * two segments uses a long slide.
     */
    private lateinit var leftToRightAnimation: Animation
    private lateinit var rightToLeftAnimation: Animation
    private lateinit var longLeftToRightAnimation: Animation
    private lateinit var longRightToLeftAnimation: Animation

    /**
     * Taken from the hosting activity's ViewModelProviders scope, so it outlives this fragment's
     * view. Every observer and listener below depends on it being assigned first.
     */
    private lateinit var model: SettingsViewModel

    /**
     * Null emissions are ignored, so the discovery widgets keep their last values until a non-null
     * DiscoverySettings arrives.
     */
    private val discoveryObserver = Observer<DiscoverySettings> { discovery -> discovery?.let { updateDiscoveryUI(it) } }
    /**
     * Loading shows the progress dialog once and Error an error dialog; any other state closes the
     * progress dialog.
     */
    private val stateObserver = Observer<SettingsViewModel.State> { state ->
        val progressDialog = childFragmentManager.findFragmentByTag("ProgressDialogAlert") as ProgressDialogFragment?
        if (state is SettingsViewModel.State.SettingsStateLoading) {
            // The tag lookup above stops repeated Loading emissions from stacking a second dialog.
            // The dialog is only created when none is found under "ProgressDialogAlert".
            if (progressDialog == null) ProgressDialogFragment.newInstance(getString(R.string.logout_progress_dialog_title))
                .apply { setTargetFragment(parentFragment, 0) }
                .show(childFragmentManager, "ProgressDialogAlert")
        } else if (state is SettingsViewModel.State.SettingsStateError) {
            // The error is shown as a dialog, and the state is reset at once so the dialog
            // does not appear again when the observer is attached to the LiveData a second time.
            notificationUpdateError(state.error)
            model.resetState()
        } else {
            // When no dialog is showing, the safe call makes this a no-op.
            progressDialog?.dismiss()
        }
    }
    /**
     * Every user-settings emission first resets the model's state and then relabels the
     * hide-account card.
     */
    private val userSettingsObserver = Observer<UserSettings> { settings ->
        model.resetState()
        view!!.findViewById<TextView>(R.id.hideAccountTitleTextView)
            .run {
                // A null settings value or a false hideAccount shows the "hide" label. Only an
                // explicit true shows "unhide".
                text = if (settings?.hideAccount == true) {
                    getString(R.string.settings_unhideaccount)
                } else {
                    getString(R.string.settings_hideaccount)
                }
            }
    }
    /**
     * Enabled and Disabled go through setSwitchState, which sets the switch without calling the
     * model again and re-enables it. Both then fade the switch in and the progress bar out.
     * Updating disables the switch and reverses the fade. Any other value, including null, changes
     * nothing. The next three observers follow the same pattern for their own switch and progress
     * bar.
     */
    private val messagesNotificationsObserver = Observer<SettingsViewModel.NotificationState> { state ->
        if (state is SettingsViewModel.NotificationState.NotificationEnabled) {
            setSwitchState(view!!.findViewById(R.id.notificationsMessageSwitch), true)
            performViewFades(
                view!!.findViewById(R.id.notificationsMessageSwitch),
                view!!.findViewById(R.id.notificationsMessagesProgressBar)
            )
        } else if (state is SettingsViewModel.NotificationState.NotificationDisabled) {
            setSwitchState(view!!.findViewById(R.id.notificationsMessageSwitch), false)
            performViewFades(
                view!!.findViewById(R.id.notificationsMessageSwitch),
                view!!.findViewById(R.id.notificationsMessagesProgressBar)
            )
        } else if (state is SettingsViewModel.NotificationState.NotificationUpdating) {
            // Disabling the switch during an update blocks a second toggle until Enabled or
            // Disabled arrives.
            view!!.findViewById<Switch>(R.id.notificationsMessageSwitch).isEnabled = false
            performViewFades(
                view!!.findViewById(R.id.notificationsMessagesProgressBar),
                view!!.findViewById(R.id.notificationsMessageSwitch)
            )
        }
    }
    /**
     * Same three-state handling, applied to the new-matches switch and its progress bar.
     */
    private val newMatchesNotificationsObserver = Observer<SettingsViewModel.NotificationState> { state ->
        if (state is SettingsViewModel.NotificationState.NotificationEnabled) {
            setSwitchState(view!!.findViewById(R.id.notificationsNewMatchesSwitch), true)
            performViewFades(
                view!!.findViewById(R.id.notificationsNewMatchesSwitch),
                view!!.findViewById(R.id.notificationsNewMatchesProgressBar)
            )
        } else if (state is SettingsViewModel.NotificationState.NotificationDisabled) {
            setSwitchState(view!!.findViewById(R.id.notificationsNewMatchesSwitch), false)
            performViewFades(
                view!!.findViewById(R.id.notificationsNewMatchesSwitch),
                view!!.findViewById(R.id.notificationsNewMatchesProgressBar)
            )
        } else if (state is SettingsViewModel.NotificationState.NotificationUpdating) {
            view!!.findViewById<Switch>(R.id.notificationsNewMatchesSwitch).isEnabled = false
            performViewFades(
                view!!.findViewById(R.id.notificationsNewMatchesProgressBar),
                view!!.findViewById(R.id.notificationsNewMatchesSwitch)
            )
        }
    }

    /**
     * Same three-state handling, applied to the allow-other-brands switch and its progress bar.
     */
    private val allowOtherBrandsObserver = Observer<SettingsViewModel.NotificationState> { state ->
        if (state is SettingsViewModel.NotificationState.NotificationEnabled) {
            setSwitchState(view!!.findViewById(R.id.allowOtherBrandsSwitch), true)
            performViewFades(
                view!!.findViewById(R.id.allowOtherBrandsSwitch),
                view!!.findViewById(R.id.allowOtherBrandsProgressBar)
            )
        } else if (state is SettingsViewModel.NotificationState.NotificationDisabled) {
            setSwitchState(view!!.findViewById(R.id.allowOtherBrandsSwitch), false)
            performViewFades(
                view!!.findViewById(R.id.allowOtherBrandsSwitch),
                view!!.findViewById(R.id.allowOtherBrandsProgressBar)
            )
        } else if (state is SettingsViewModel.NotificationState.NotificationUpdating) {
            view!!.findViewById<Switch>(R.id.allowOtherBrandsSwitch).isEnabled = false
            performViewFades(
                view!!.findViewById(R.id.allowOtherBrandsProgressBar),
                view!!.findViewById(R.id.allowOtherBrandsSwitch)
            )
        }
    }

    /**
     * Same three-state handling, applied to the likes switch and its progress bar.
     */
    private val likesNotificationsObserver = Observer<SettingsViewModel.NotificationState> { state ->
            if (state is SettingsViewModel.NotificationState.NotificationEnabled) {
                setSwitchState(view!!.findViewById(R.id.notificationsLikesSwitch), true)
                performViewFades(
                    view!!.findViewById(R.id.notificationsLikesSwitch),
                    view!!.findViewById(R.id.notificationsLikesProgressBar)
                )
            } else if (state is SettingsViewModel.NotificationState.NotificationDisabled) {
                setSwitchState(view!!.findViewById(R.id.notificationsLikesSwitch), false)
                performViewFades(
                    view!!.findViewById(R.id.notificationsLikesSwitch),
                    view!!.findViewById(R.id.notificationsLikesProgressBar)
                )
            } else if (state is SettingsViewModel.NotificationState.NotificationUpdating) {
                view!!.findViewById<Switch>(R.id.notificationsLikesSwitch).isEnabled = false
                performViewFades(
                    view!!.findViewById(R.id.notificationsLikesProgressBar),
                    view!!.findViewById(R.id.notificationsLikesSwitch)
                )
            }
    }

    /**
     * A null count is shown as "0".
     */
    private val superMatchCountObserver = Observer<Int> { count ->
        view!!.findViewById<TextView>(R.id.buySuperMatchCountTextView).run { text = (count ?: 0).toString() }
    }

    /**
     * Subscribers do not see the features promo button. Non-subscribers, and a null value, see it.
     */
    private val subscriptionObserver = Observer<Boolean> { hasSubscription ->
        view!!.findViewById<PromoButton>(R.id.promo_features).run { visibility = if (hasSubscription == true) View.GONE else View.VISIBLE }
        // These tags are read by the click handlers in setUpOnClickListeners. Until this observer
        // first runs, the tags are null, so the three paid intents open the purchase screen.
        view!!.findViewById<RadioButton>(R.id.intentSeriousRadioButton).run { tag = hasSubscription == true }
        view!!.findViewById<RadioButton>(R.id.intentCasualRadioButton).run { tag = hasSubscription == true }
        view!!.findViewById<RadioButton>(R.id.intentOpenRadioButton).run { tag = hasSubscription == true }

        // Non-subscribers are visually moved back to Everyone. Setting isChecked does not fire a
        // click listener, so this line does not call model.setIntent.
        if (hasSubscription != true) {
            if (!view!!.findViewById<RadioButton>(R.id.intentEveryoneRadioButton).isChecked) {
                view!!.findViewById<RadioButton>(R.id.intentEveryoneRadioButton).isChecked = true
            }
        }
    }

    /**
     * Builds a two-button confirmation dialog. Only the positive button triggers model.logout();
     * cancel just closes the dialog.
     */
    private fun confirmLogout() {
        val title = getString(R.string.settings_logoutconfirm_title)
        val message = getString(R.string.settings_logoutconfirm_message)
        val positive = getString(R.string.settings_logoutconfirm_logout)
        val cancel = getString(R.string.settings_logoutconfirm_cancel)
        AlertDialogFragment.newInstance(title, message, positive, cancel).apply {
            onPositiveButtonClickListener = object : AlertDialogFragment.OnPositiveButtonClickListener {
                override fun onPositiveAlertDialogClick(requestCode: Int) {
                    model.logout()
                }
            }
            // The parent fragment is set as the target, matching the other dialogs shown from this
            // screen.
            setTargetFragment(parentFragment, 0)
        }.show(childFragmentManager, "LoginDialogAlert")
    }

    /**
     * Each switch forwards its new checked value to the matching model setter. setSwitchState
     * calls this again after each programmatic change to reattach all four listeners.
     */
    private fun setSwitchListeners() {
        view!!.findViewById<Switch>(R.id.notificationsNewMatchesSwitch).run { setOnCheckedChangeListener { _, isChecked -> model.setNewMatchesNotifications(isChecked) } }
        view!!.findViewById<Switch>(R.id.notificationsMessageSwitch).run { setOnCheckedChangeListener { _, isChecked -> model.setMessagesNotifications(isChecked) } }
        view!!.findViewById<Switch>(R.id.allowOtherBrandsSwitch).run { setOnCheckedChangeListener { _, isChecked -> model.setAllowOtherBrands(isChecked) } }
        view!!.findViewById<Switch>(R.id.notificationsLikesSwitch).run { setOnCheckedChangeListener { _, isChecked -> model.setLikesNotifications(isChecked) } }
    }

    /**
     * Wires every tappable card, segment and radio button to the model or to navigation, and
     * finishes by attaching the switch listeners.
     */
    private fun setUpOnClickListeners() {
        // updateInterestedInButtons makes the currently selected segment non-clickable, so tapping
        // it again sends nothing to the model.
        view!!.findViewById<Button>(R.id.men_segmented_button).setOnClickListener {
            model.setInterestedIn(InterestedInSearchOption.MALE)
        }
        view!!.findViewById<Button>(R.id.everyone_segmented_button).setOnClickListener {
            model.setInterestedIn(InterestedInSearchOption.ANY)
        }
        view!!.findViewById<Button>(R.id.women_segmented_button).setOnClickListener {
            model.setInterestedIn(InterestedInSearchOption.FEMALE)
        }

        //set up intent radiogroup
        view!!.findViewById<RadioButton>(R.id.intentEveryoneRadioButton).setOnClickListener {
            model.setIntent(IntentSearchOption.EVERYONE)
        }

        // tag == true only after subscriptionObserver has seen an active subscription. A false or
        // null tag opens the purchase screen instead of changing the intent.
        view!!.findViewById<RadioButton>(R.id.intentSeriousRadioButton).setOnClickListener {
            if (it.tag == true) {
                model.setIntent(IntentSearchOption.SERIOUS)
            } else {
                showPurchaseSub()
            }
        }

        view!!.findViewById<RadioButton>(R.id.intentCasualRadioButton).setOnClickListener {
            if (it.tag == true) {
                model.setIntent(IntentSearchOption.CASUAL)
            } else {
                showPurchaseSub()
            }
        }

        view!!.findViewById<RadioButton>(R.id.intentOpenRadioButton).setOnClickListener {
            if (it.tag == true) {
                model.setIntent(IntentSearchOption.OPEN)
            } else {
                showPurchaseSub()
            }
        }

        // navigatorOf may return null, in which case the tap does nothing. The same applies to
        // every navigation below.
        view!!.findViewById<ConstraintLayout>(R.id.superMatchCard).setOnClickListener {
            navigatorOf(this)?.navigateTo(
                PurchaseSupermatchesFragment.create(),
                "Supermatch",
                true
            )
        }

        view!!.findViewById<ConstraintLayout>(R.id.hideAccountCard).setOnClickListener {
            navigatorOf(this)?.navigateTo(
                HideAccountFragment.newInstance(),
                "Profile",
                true
            )
        }

        view!!.findViewById<ConstraintLayout>(R.id.shareAppCard).setOnClickListener {
            shareApp()
        }
        view!!.findViewById<ConstraintLayout>(R.id.helpSupportCard).setOnClickListener {
            // Help, privacy and terms pages open outside the app through showWebPageInBrowser.
            showWebPageInBrowser("https://www.app.example/help-and-support")
        }
        view!!.findViewById<ConstraintLayout>(R.id.privacyPolicyConstraintLayout).setOnClickListener {
            showWebPageInBrowser("https://www.app.example/privacy-policy")
        }
        view!!.findViewById<ConstraintLayout>(R.id.termsOfServiceConstraintLayout).setOnClickListener {
            showWebPageInBrowser("https://www.app.example/terms-conditions")
        }
        view!!.findViewById<ConstraintLayout>(R.id.licencesConstraintLayout).setOnClickListener {
            navigatorOf(this)?.navigateTo(LicencesFragment.newInstance(), "Profile", true)
        }
        view!!.findViewById<ConstraintLayout>(R.id.logoutCard).setOnClickListener {
            confirmLogout()
        }
        view!!.findViewById<ConstraintLayout>(R.id.deleteAccountCard).setOnClickListener {
            navigatorOf(this)?.navigateTo(
                DeleteAccountDestination.create(),
                "Profile",
                true
            )
        }
        view!!.findViewById<PromoButton>(R.id.promo_matches).setOnClickListener {
            navigatorOf(this)?.navigateTo(
                PurchaseSupermatchesFragment.create(),
                "Supermatch",
                true
            )
        }

        view!!.findViewById<PromoButton>(R.id.promo_features).setOnClickListener {
            navigatorOf(this)?.navigateTo(
                PurchaseSubscriptionFragment.create(),
                "Subscription",
                true
            )
        }

        // Switch listeners are attached last, after the click handlers.
        setSwitchListeners()
    }

    /**
     * Sends a plain-text share whose body is the app_store_link resource. getText keeps it as a
     * CharSequence rather than converting it to a String.
     */
    private fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val shareBody = getText(R.string.app_store_link)

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(shareIntent)
    }

    /**
     * A RadioButton checks itself before its click listener runs, so the locked option is already
     * checked when this is called. Re-checking Everyone undoes that visually, and then the
     * subscription purchase screen opens.
     */
    private fun showPurchaseSub() {
        view!!.findViewById<RadioButton>(R.id.intentEveryoneRadioButton).isChecked = true
        navigatorOf(this)?.navigateTo(
            PurchaseSubscriptionFragment.create(),
            "Subscription",
            true
        )
    }

    /**
     * When the model returns null, the label keeps its previous text. The height and distance
     * helpers behave the same way.
     */
    private fun updateAgeRangeTextView() {
        model.ageRangeText()
            ?.run {
                view!!.findViewById<TextView>(R.id.ageRangeValueTextView).text = this
            }
    }

    private fun updateHeightRangeTextView() {
        model.heightRangeText()
            ?.run {
                view!!.findViewById<TextView>(R.id.heightValueTextView).text = this
            }
    }

    /**
     * Reads the model's current discovery value instead of taking a parameter. It checks the radio
     * button matching the stored intent and does nothing while the value or its intent is null.
     */
    private fun updateIntentState() {
        model.discoveryLiveData().value?.intent?.let {
            when (it) {
                IntentSearchOption.EVERYONE -> view!!.findViewById<RadioButton>(R.id.intentEveryoneRadioButton)
                IntentSearchOption.SERIOUS -> view!!.findViewById<RadioButton>(R.id.intentSeriousRadioButton)
                IntentSearchOption.CASUAL -> view!!.findViewById<RadioButton>(R.id.intentCasualRadioButton)
                IntentSearchOption.OPEN -> view!!.findViewById<RadioButton>(R.id.intentOpenRadioButton)
            }.run { isChecked = true }
        }
    }


    // Index of the previously selected interested-in segment, picks the slide animation
    private var oldIndex: Int = 0

    /**
     * Selects one segment, makes only that segment non-clickable and gives only its background
     * alpha 1. The slide is picked from the old and new index. For example, going from women (2)
     * to men (0) moves two segments, so men's background runs the 300 ms longRightToLeftAnimation.
     * Going from everyone (1) to men moves one segment and uses the 150 ms rightToLeftAnimation.
     * Reselecting the same index runs no animation. A null value leaves everything unchanged.
     */
    private fun updateInterestedInButtons() {
        when (model.discoveryLiveData().value?.interestedIn) {
            InterestedInSearchOption.MALE -> {
                view!!.findViewById<Button>(R.id.men_segmented_button).isSelected = true
                view!!.findViewById<Button>(R.id.everyone_segmented_button).isSelected = false
                view!!.findViewById<Button>(R.id.women_segmented_button).isSelected = false

                view!!.findViewById<Button>(R.id.men_segmented_button).isClickable = false
                view!!.findViewById<Button>(R.id.everyone_segmented_button).isClickable = true
                view!!.findViewById<Button>(R.id.women_segmented_button).isClickable = true

                view!!.findViewById<Button>(R.id.men_segment_background).alpha = 1F

                // Moving leftward into men: one step from everyone uses the short slide, two steps
                // from women use the long slide.
                when (oldIndex) {
                    0 -> {
                    }
                    1 -> {
                        view!!.findViewById<Button>(R.id.men_segment_background).startAnimation(rightToLeftAnimation)
                    }
                    2 -> {
                        view!!.findViewById<Button>(R.id.men_segment_background).startAnimation(longRightToLeftAnimation)
                    }
                }

                view!!.findViewById<Button>(R.id.everyone_segmented_background).alpha = 0F
                view!!.findViewById<Button>(R.id.women_segmented_background).alpha = 0F
                // Recorded after the animation choice, so the next update measures its slide from
                // men.
                oldIndex = 0
            }
            InterestedInSearchOption.ANY -> {
                view!!.findViewById<Button>(R.id.men_segmented_button).isSelected = false
                view!!.findViewById<Button>(R.id.everyone_segmented_button).isSelected = true
                view!!.findViewById<Button>(R.id.women_segmented_button).isSelected = false

                view!!.findViewById<Button>(R.id.men_segmented_button).isClickable = true
                view!!.findViewById<Button>(R.id.everyone_segmented_button).isClickable = false
                view!!.findViewById<Button>(R.id.women_segmented_button).isClickable = true

                view!!.findViewById<Button>(R.id.men_segment_background).alpha = 0F
                view!!.findViewById<Button>(R.id.everyone_segmented_background).alpha = 1F

                // everyone sits in the middle, so it slides left-to-right when coming from men and
                // right-to-left when coming from women. Both moves are one segment and use the
                // short animations.
                when (oldIndex) {
                    0 -> {
                        view!!.findViewById<Button>(R.id.everyone_segmented_background).startAnimation(leftToRightAnimation)
                    }
                    1 -> {

                    }
                    2 -> {
                        view!!.findViewById<Button>(R.id.everyone_segmented_background).startAnimation(rightToLeftAnimation)
                    }
                }

                view!!.findViewById<Button>(R.id.women_segmented_background).alpha = 0F
                oldIndex = 1
            }
            InterestedInSearchOption.FEMALE -> {
                view!!.findViewById<Button>(R.id.men_segmented_button).isSelected = false
                view!!.findViewById<Button>(R.id.everyone_segmented_button).isSelected = false
                view!!.findViewById<Button>(R.id.women_segmented_button).isSelected = true

                view!!.findViewById<Button>(R.id.men_segmented_button).isClickable = true
                view!!.findViewById<Button>(R.id.everyone_segmented_button).isClickable = true
                view!!.findViewById<Button>(R.id.women_segmented_button).isClickable = false

                view!!.findViewById<Button>(R.id.men_segment_background).alpha = 0F
                view!!.findViewById<Button>(R.id.everyone_segmented_background).alpha = 0F
                view!!.findViewById<Button>(R.id.women_segmented_background).alpha = 1F

                // women is the rightmost segment, so it always slides left-to-right: long from
                // men, short from everyone.
                when (oldIndex) {
                    0 -> {
                        view!!.findViewById<Button>(R.id.women_segmented_background).startAnimation(longLeftToRightAnimation)
                    }
                    1 -> {
                        view!!.findViewById<Button>(R.id.women_segmented_background).startAnimation(leftToRightAnimation)
                    }
                    2 -> {

                    }
                }
                oldIndex = 2
            }
            null -> {}
        }
    }

    private fun updateMaxDistanceTextView() {
        model.distanceText()
            ?.run {
                view!!.findViewById<TextView>(R.id.distanceValueTextView).text = this
            }
    }

    /**
     * Shows a one-button alert. The error's own message is used when present; otherwise the
     * generic notification-update failure text is shown.
     */
    private fun notificationUpdateError(error: Error) {
        AlertDialogFragment
            .newInstance(
                getString(R.string.error_title_something_went_wrong),
                error.message
                    ?: getString(R.string.settings_notification_update_failure),
                getString(R.string.error_button_ok)
            )
            .apply { setTargetFragment(parentFragment, 0) }
            .show(childFragmentManager, "NotificationErrorDialogAlert")
    }

    /**
     * Updates each widget and then refreshes its label from the model. Setting progress here
     * triggers onProgressChanged with fromUser false, so the value is not sent back to the model.
     * The interested-in and intent controls are refreshed last from the model's current discovery
     * value.
     */
    private fun updateDiscoveryUI(settings: DiscoverySettings) {
        view!!.findViewById<SeekBar>(R.id.distanceSeekBar).run { progress = settings.searchMaxDistance }
        updateMaxDistanceTextView()
        view!!.findViewById<RangeSeekBar>(R.id.ageSeekBar)
            .run { setRange(settings.minAge, settings.maxAge) }
        updateAgeRangeTextView()
        view!!.findViewById<RangeSeekBar>(R.id.heightSeekBar)
            .run { setRange(settings.minHeight, settings.maxHeight) }
        updateHeightRangeTextView()
        updateInterestedInButtons()
        updateIntentState()
    }

    override fun onSuccessfulPurchase() {}

    /**
     * Inflates the settings layout without attaching it; all wiring happens in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Only drags by the user reach the model. Programmatic progress from updateDiscoveryUI is
     * filtered out here.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            model.setDistance(progress)
        }
    }

    /**
     * The distance bar and both range bars call this same model method when the user lets go.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        model.onSeekStopped()
    }

    /**
     * The animations are loaded and timed before the observers are attached, because discovery
     * updates start them in updateInterestedInButtons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leftToRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_ltr)
        rightToLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_rtl)
        longLeftToRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slider_ltr_long)
        longRightToLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_rtl_long)
        // Short slides last 150 ms and long slides last twice that, 300 ms, so a two-segment move
        // keeps the same speed as a one-segment move.
        leftToRightAnimation.duration = 150
        rightToLeftAnimation.duration = leftToRightAnimation.duration
        longLeftToRightAnimation.duration = 2 * leftToRightAnimation.duration
        longRightToLeftAnimation.duration = longLeftToRightAnimation.duration
        // Scoped to the activity, so the model and its LiveData live as long as the activity does.
        activity?.run { model = ViewModelProviders.of(this).get(SettingsViewModel::class.java) }
        // Every observer is bound to the fragment itself as lifecycle owner and to the model
        // obtained just above.
        model.discoveryLiveData().reObserve(this, discoveryObserver)
        model.stateLiveData().reObserve(this, stateObserver)
        model.userSettingsLiveData().reObserve(this, userSettingsObserver)
        model.allowOtherBrandsLiveData().reObserve(this, allowOtherBrandsObserver)
        model.messagesNotificationsLiveData().reObserve(this, messagesNotificationsObserver)
        model.newMatchesNotificationsLiveData().reObserve(this, newMatchesNotificationsObserver)
        model.likesNotificationsLiveData().reObserve(this, likesNotificationsObserver)
        model.superMatchCountLiveData().reObserve(this, superMatchCountObserver)
        model.subscriptionLiveData().reObserve(this, subscriptionObserver)
        // Both range bars share this fragment as listener; onValueChanged tells them apart by
        // comparing against the view lookups.
        view!!.findViewById<RangeSeekBar>(R.id.ageSeekBar).run { setSeekBarChangeListener(this@SettingsFragment) }
        view!!.findViewById<RangeSeekBar>(R.id.heightSeekBar).run { setSeekBarChangeListener(this@SettingsFragment) }
        view!!.findViewById<SeekBar>(R.id.distanceSeekBar).run { setOnSeekBarChangeListener(this@SettingsFragment) }
        setUpOnClickListeners()
        // A missing argument defaults to true, so only an explicit false from newInstance hides
        // the logout card.
        if (arguments?.getBoolean("isLogoutButtonVisible", true) == false) view.findViewById<View>(R.id.logoutCard).visibility = View.GONE
        // The share label is built by formatting the settings_share string with the app name.
        view!!.findViewById<TextView>(R.id.shareAppTitleTextView).run { text = String.format(getString(R.string.settings_share), requireContext().getText(R.string.app_name)) }
        view!!.findViewById<TextView>(R.id.versionTextView).run { text = getString(R.string.settings_version, "1.1.0 (1441)") }
    }

    /**
     * Each thumb move is forwarded immediately to the matching model setter. A RangeSeekBar that
     * matches neither the height bar nor the age bar is ignored.
     */
    override fun onValueChanged(rangeSeekBar: RangeSeekBar, minThumbValue: Int, maxThumbValue: Int) {
        if (rangeSeekBar == view!!.findViewById<RangeSeekBar>(R.id.heightSeekBar)) {
            updateHeightRange(minThumbValue, maxThumbValue)
        } else if (rangeSeekBar == view!!.findViewById<RangeSeekBar>(R.id.ageSeekBar)) {
            updateAgeRange(minThumbValue, maxThumbValue)
        }
    }

    override fun onStartedSeeking() {
    }

    /**
     * Releasing either range bar calls onSeekStopped, the same as releasing the distance bar.
     */
    override fun onStoppedSeeking(rangeSeekBar: RangeSeekBar, minThumbValue: Int, maxThumbValue: Int) {
        model.onSeekStopped()
    }

    /**
     * Sends the minimum and maximum height thumb values to the model unchanged.
     */
    private fun updateHeightRange(minThumbValue: Int, maxThumbValue: Int) {
        model.setHeightRange(minThumbValue, maxThumbValue)
    }

    /**
     * Both fades run for 200 ms at the same time, so one view replaces the other.
     */
    private fun performViewFades(fadeIn: View, fadeOut: View) {
        fadeOut.fadeOut(200)
        fadeIn.fadeIn(200)
    }

    /**
     * Opens the given address with ACTION_VIEW, letting the system pick an app that can handle it.
     */
    private fun showWebPageInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends the minimum and maximum age thumb values to the model unchanged.
     */
    private fun updateAgeRange(minThumbValue: Int, maxThumbValue: Int) {
        model.setAgeRange(minThumbValue, maxThumbValue)
    }

    /**
     * The listener is removed before setting isChecked so a model-driven update does not call the
     * model setter again and start another update. All four listeners are then reattached. The
     * switch is re-enabled even when its checked state already matched, which ends the disabled
     * Updating look.
     */
    private fun setSwitchState(switch: Switch, enable: Boolean) {
        if (switch.isChecked != enable) {
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = enable
            setSwitchListeners()
        }

        switch.isEnabled = true
    }
}
