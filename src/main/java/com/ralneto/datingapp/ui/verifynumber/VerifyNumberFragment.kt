/*
 * Collects a phone number and acceptance of the terms, sends the number to VerifyNumberViewModel
 * and reacts to the state it publishes. The continue button is recomputed from both inputs
 * whenever the text changes or the checkbox fires. A click on it shows a loading overlay that
 * stays up until the observer gets an outcome state. The dismissal flag is shared by the key and
 * click listeners on the phone field, so that one click after an Enter dismissal leaves the cursor
 * hidden.
 */
package com.ralneto.datingapp.ui.verifynumber

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.bindTextChangeToCallback
import com.ralneto.datingapp.ui.util.extensions.formatLinks
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.ui.verifynumber.component.AnimatedCheckbox
import com.appsee.Appsee
import kotlinx.android.synthetic.main.fragment_verify_number.*

class VerifyNumberFragment : Fragment(), AnimatedCheckbox.OnCheckedChangedListener {

    // Scoped to this fragment through ViewModelProviders.of(this) and assigned in onViewCreated;
    // as a lateinit, it throws if used before then.
    private lateinit var model: VerifyNumberViewModel

    // Set when the keyboard was dismissed with Enter, so the next click does not show the cursor again
    private var textViewIsDismissing = false

    companion object {
        fun newInstance(): VerifyNumberFragment {
            return VerifyNumberFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verify_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = ViewModelProviders
            .of(this)
            .get(VerifyNumberViewModel::class.java)

        // Registered only after the model exists; every state change is handled by the observer
        // property below.
        model.state.reObserve(this, observer)

        setupTermsOfServiceLinks()

        verifyNumberTermsCheckbox.listener = this

        // After an Enter dismissal, the first click only clears the flag and the cursor stays
        // hidden. For example, Enter sets the flag and hides the cursor, click one clears the
        // flag, and click two shows the cursor.
        verifyNumberPhoneEntry.setOnClickListener {
            if (!textViewIsDismissing) {
                verifyNumberPhoneEntry.isCursorVisible = true
            }
            textViewIsDismissing = false
        }

        verifyNumberPhoneEntry.setOnKeyListener { v, key, event ->
            if (key == KeyEvent.KEYCODE_ENTER) {
                // Reacts only on key release, so the press and release of one Enter hide the
                // keyboard and set the flag once.
                if (event.action == KeyEvent.ACTION_UP) {
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    verifyNumberPhoneEntry.isCursorVisible = false
                    textViewIsDismissing = true
                }
            }

            // Returning false leaves the key event unconsumed, so default handling of the field
            // still receives it.
            false
        }

        // Every edit re-runs the enable check, so clearing the field disables the button at once.
        verifyNumberPhoneEntry.bindTextChangeToCallback {
            attemptToEnableButton()
        }

        Appsee.markViewAsSensitive(verifyNumberPhoneEntry)

        verifyNumberContinueButton.setOnClickListener {
            // The overlay goes up before the request and is hidden only in the observer's outcome
            // branches.
            showLoadingOverlay()
            // The number is sent exactly as typed; no trimming or formatting happens here.
            val phoneNumber = verifyNumberPhoneEntry.text.toString()

            model.verifyPhoneNumberRequest(phoneNumber)
        }

        verifyNumberLogoutButton.setOnClickListener {
            model.logout()
        }
    }

    private fun attemptToEnableButton() {
        // Both conditions are required: checked with an empty field, or text without the checkbox,
        // leaves the button disabled.
        verifyNumberContinueButton.isEnabled = verifyNumberTermsCheckbox.isChecked &&
            !verifyNumberPhoneEntry.text.isEmpty()
    }

    private fun showInvalidNumberError() {
        val title = getString(R.string.error_invalid_number_title)
        val error = getString(R.string.error_invalid_number_message)
        val action = getString(R.string.error_button_ok)

        val dialog = AlertDialogFragment.newInstance(title, error, action)
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(dialog.parentFragment, 0)
        dialog.show(childFragmentManager, "InvalidPhoneNumberDialogAlert")
    }

    private fun showVerificationError() {
        val title = getString(R.string.error_title_something_went_wrong)
        val error = getString(R.string.error_verify_number_message)
        val action = getString(R.string.error_button_ok)

        val dialog = AlertDialogFragment.newInstance(title, error, action)
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(dialog.parentFragment, 0)
        dialog.show(childFragmentManager, "PhoneVerificationDialogAlert")
    }

    private fun hideLoadingOverlay() {
        verifyNumberLoadingOverlay.makeGone()
    }

    private fun showLoadingOverlay() {
        verifyNumberLoadingOverlay.makeVisible()
    }

    // Verified, both error states and LoggedOut each hide the overlay first. Verified opens the
    // code screen with the verified number and keepCurrentFragment = true, so this screen stays
    // beneath it. Any other state falls into the empty else branch, which leaves the overlay as it
    // is.
    private val observer = Observer<VerifyNumberViewModel.State> {
        when(it) {
            is VerifyNumberViewModel.State.Verified -> {
                hideLoadingOverlay()
                navigatorOf(this)?.navigateTo(
                    VerifyCodeFragment.newInstance(it.phoneNumber), "Onboarding", keepCurrentFragment = true
                )
            }
            is VerifyNumberViewModel.State.NumberVerificationError -> {
                hideLoadingOverlay()
                showVerificationError()
            }
            is VerifyNumberViewModel.State.InvalidNumberError -> {
                hideLoadingOverlay()
                showInvalidNumberError()
            }
            // The login screen comes back through the activity's logout handling.
            is VerifyNumberViewModel.State.LoggedOut -> hideLoadingOverlay()
            else -> {}
        }
    }

    private fun setupTermsOfServiceLinks() {
        // Keys are the link phrases from string resources; formatLinks applies each phrase's URL
        // to the matching text in the terms string.
        val spans = mapOf(
            getString(R.string.verify_number_terms_privacy_link) to "https://www.app.example/privacy-policy",
            getString(R.string.verify_number_terms_ralneTo_link) to "https://www.app.example/privacy-policy",
            getString(R.string.verify_number_terms_link) to "https://www.app.example/terms-conditions"
        )

        val description = SpannableString(getText(R.string.verify_number_terms)).apply {
            formatLinks(
                spans,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        verifyNumberTerms.text = description
        // Without LinkMovementMethod, the link spans would not respond to taps; the transparent
        // highlight hides the tap colour.
        verifyNumberTerms.movementMethod = LinkMovementMethod.getInstance()
        verifyNumberTerms.highlightColor = Color.TRANSPARENT
    }

    override fun onCheckedChanged(checked: Boolean) {
        // A checkbox change runs the same check as a text change, so either input can enable the
        // button.
        attemptToEnableButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
