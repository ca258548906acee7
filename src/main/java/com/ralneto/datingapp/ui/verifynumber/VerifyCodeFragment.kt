/*
 * Runs the PIN-entry step of phone-number verification: it collects a PIN, hands it to
 * VerifyCodeViewModel and reacts to the states the model publishes. onViewCreated obtains the
 * model, attaches the state observer and wires the PIN field, the back button and the resend
 * button. onPinEntryComplete shows a loading overlay and starts verification. The observer then
 * hides the overlay and either navigates onward or shows one of three dialogs. A positive click on
 * any of those dialogs clears the PIN so the user can type it again.
 */
package com.ralneto.datingapp.ui.verifynumber

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.ralneto.datingapp.ui.editprofile.question.QuestionHostFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.ui.verifynumber.VerifyCodeViewModel.State
import com.ralneto.datingapp.ui.verifynumber.component.PinEntryEditText
import com.ralneto.datingapp.R
import com.appsee.Appsee

class VerifyCodeFragment : Fragment(), PinEntryEditText.OnPinEntryCompleteListener,
                           AlertDialogFragment.OnPositiveButtonClickListener {

    companion object {
        /**
         * Stores the number under the "phoneNumber" key that onViewCreated reads back; without it
         * the resend button gets no listener and the subtitle keeps its layout text.
         */
        fun newInstance(phoneNumber: String): VerifyCodeFragment {

            val bundle = Bundle().apply { putString("phoneNumber", phoneNumber) }

            val verifyCodeFragment = VerifyCodeFragment()
            verifyCodeFragment.arguments = bundle
            return verifyCodeFragment
        }
    }

    /**
     * Assigned in onViewCreated; onPinEntryComplete and ResendClickListener read it, so neither
     * may run before the view is created.
     */
    private lateinit var model: VerifyCodeViewModel

    /**
     * Kept in a field so the same Observer object is passed to reObserve each time the view is
     * recreated.
     */
    private val observer = object : Observer<State> {

        override fun onChanged(value: State?) {
            // The first three branches hide the overlay that onPinEntryComplete showed;
            // ResendError leaves it alone because resending never shows it. A null value or any
            // other state does nothing.
            if (value is State.Verified) {
                hideLoadingOverlay()
                val navigator = navigatorOf(this@VerifyCodeFragment)
                // Clearing the back stack means navigating back cannot return to this screen. If
                // navigatorOf returns null, the result is silently dropped.
                navigator?.changeFragment(QuestionHostFragment(), "Onboarding", clearBackStack = true)
            } else if (value is State.CodeVerificationError) {
                hideLoadingOverlay()
                showError(value.error)
            } else if (value is State.PinIncorrect) {
                hideLoadingOverlay()
                showIncorrectPinError()
            } else if (value is State.ResendError) {
                showResendError()
            }
        }

    }

    /**
     * Reads fragment.model at click time rather than capturing it, so the model must be
     * initialised first; onViewCreated sets this listener only after assigning model.
     */
    class ResendClickListener(private val phoneNumber: String,
                              val fragment: VerifyCodeFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.model.resendPinRequest(phoneNumber)
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verify_code, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onViewCreated opened so it does not stay up once the fragment is
        // paused.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model = ViewModelProviders.of(this)
                                  .get(VerifyCodeViewModel::class.java)

        // Use reObserve in onViewCreated to reattach to model.state
        model.state.reObserve(this, observer)

        view.findViewById<PinEntryEditText>(R.id.verifyCodeEntry).setOnPinEntryCompleteListener(this)
        // Keeps the PIN field out of Appsee's session recordings.
        Appsee.markViewAsSensitive(view.findViewById<PinEntryEditText>(R.id.verifyCodeEntry))
        val backButton = view.findViewById<ImageButton>(R.id.verifyCodeBackButton)
        backButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val navigator = navigatorOf(this@VerifyCodeFragment)
                navigator?.navigateBack()
            }

        })

        val pinEntryEditText = view.findViewById<PinEntryEditText>(R.id.verifyCodeEntry)
        // The field is made focusable and given focus before showSoftInput, because the input
        // method only opens for a view that has focus.
        pinEntryEditText.isFocusableInTouchMode = true
        view.findViewById<PinEntryEditText>(R.id.verifyCodeEntry).requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view.findViewById<PinEntryEditText>(R.id.verifyCodeEntry), 0)
        view.findViewById<PinEntryEditText>(R.id.verifyCodeEntry).setOnKeyListener(EnterKeyListener(imm))

        // Null when the fragment was not built through newInstance; in that case resend and the
        // subtitle are left unset.
        val phoneNumber = arguments?.getString("phoneNumber")
        if (phoneNumber != null) {
            view.findViewById<Button>(R.id.verifyCodeResendButton).setOnClickListener(ResendClickListener(phoneNumber, this))
            val subtitle = view.findViewById<TextView>(R.id.verifyCodeSubtitle)
            val specifiedFormat = resources.getText(R.string.verify_code_subtitle).toString()
            // The subtitle string's placeholder receives the number, e.g. a format "Sent to %s"
            // with "555-0100" gives "Sent to 555-0100".
            subtitle.text = String.format(specifiedFormat, phoneNumber)
        }
    }

    /**
     * Called by PinEntryEditText once the PIN is complete. The overlay stays visible until the
     * observer receives Verified, CodeVerificationError or PinIncorrect.
     */
    override fun onPinEntryComplete(pin: String) {
        showLoadingOverlay()

        model.verifyPinRequest(pin)
    }

    private fun showLoadingOverlay() {
        val loadingOverlayView: View = view!!.findViewById(R.id.verifyCodeLoadingOverlay)
        loadingOverlayView.makeVisible()
    }

    private fun hideLoadingOverlay() {
        val loadingOverlayView: View = view!!.findViewById(R.id.verifyCodeLoadingOverlay)
        loadingOverlayView.makeGone()
    }

    private fun showError(error: Error) {
        val dialogTitle = getString(R.string.error_title_something_went_wrong)
        // Uses the error's own message when present and falls back to a generic verification
        // message when it is null.
        val dialogMessage = error.message ?: getString(R.string.error_verify_pin_message)
        val dismissButton = getString(R.string.error_button_ok)

        val alert = AlertDialogFragment.newInstance(dialogTitle, dialogMessage, dismissButton)
        alert.setTargetFragment(alert.parentFragment, 0)
        alert.show(childFragmentManager, "PinDialogAlert")
    }

    private fun showIncorrectPinError() {
        val dialogTitle = getString(R.string.error_verify_pin_incorrect_title)
        val dialogMessage = getString(R.string.error_verify_pin_incorrect_message)
        val dismissButton = getString(R.string.error_button_ok)

        val alert = AlertDialogFragment.newInstance(dialogTitle, dialogMessage, dismissButton)
        alert.setTargetFragment(alert.parentFragment, 0)
        alert.show(childFragmentManager, "IncorrectPinDialogAlert")
    }

    private fun showResendError() {
        val dialogTitle = getString(R.string.error_verify_pin_resend_title)
        val dialogMessage = getString(R.string.error_verify_pin_resend_message)
        val dismissButton = getString(R.string.error_button_ok)

        val alert = AlertDialogFragment.newInstance(dialogTitle, dialogMessage, dismissButton)
        alert.setTargetFragment(alert.parentFragment, 0)
        alert.show(childFragmentManager, "ResendPinDialogAlert")
    }

    /**
     * The code is ignored, so a positive click on the error, incorrect-PIN or resend dialog always
     * empties the PIN field.
     */
    override fun onPositiveAlertDialogClick(code: Int) {
        val pinEntryEditText = view!!.findViewById<PinEntryEditText>(R.id.verifyCodeEntry)
        pinEntryEditText.clear()
    }

    /**
     * Hides the keyboard when Enter is released; key-down events and other keys are ignored.
     */
    class EnterKeyListener(val imm: InputMethodManager) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event!!.action == KeyEvent.ACTION_UP) {
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
            }
            // Returning false leaves the key event unconsumed, so the field's own key handling
            // still runs.
            return false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
