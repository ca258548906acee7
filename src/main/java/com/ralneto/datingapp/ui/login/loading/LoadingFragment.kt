/*
 * Shows a loading screen while LoadingViewModel decides where a signing-in user goes next, and
 * turns each state it emits into a navigation step or an error dialog. onViewCreated gets the
 * model, subscribes the observer and then calls start. Login hands control to a Listener, and the
 * other states use the navigator found for this fragment. Confirming the failure dialog reports
 * back to the model.
 */
package com.ralneto.datingapp.ui.login.loading

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.navigation.Navigator
import com.ralneto.datingapp.engine.networking.models.errors.ServerError
import com.ralneto.datingapp.engine.networking.models.errors.UserUnderage
import com.ralneto.datingapp.ui.editprofile.question.QuestionHostFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.ui.verifynumber.VerifyNumberFragment
import com.ralneto.datingapp.R

class LoadingFragment : Fragment(), AlertDialogFragment.OnPositiveButtonClickListener {
    interface Listener {
        fun onLoadingComplete()
    }

    companion object {
        fun newInstance(): LoadingFragment = LoadingFragment()
    }

    /**
     * Set in onViewCreated. onPositiveAlertDialogClick reads it, so it must not run before the
     * view exists.
     */
    lateinit var model: LoadingViewModel

    /**
     * Each known state maps to one action. Any other state, including null, does nothing.
     */
    private val observer: Observer<LoadingViewModel.State> = Observer {
        when (it) {
            is LoadingViewModel.State.Login -> login()
            is LoadingViewModel.State.AskQuestions -> askQuestions()
            is LoadingViewModel.State.VerifyPhoneNumber -> verifyPhoneNumber()
            is LoadingViewModel.State.LoginFailed -> loginFailed(it.error)
            else -> {}
        }
    }

    /**
     * Clears the back stack so Back cannot return to loading. Does nothing when no navigator is
     * found.
     */
    private fun askQuestions() {
        navigatorOf(this)?.let {
            it.changeFragment(QuestionHostFragment(), "Onboarding", clearBackStack = true)
        }
    }

    /**
     * Resolved on every access: the parent fragment wins if it implements Listener, otherwise the
     * activity. It is null if neither does, and login then silently does nothing.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    private fun login() {
        listener?.onLoadingComplete()
    }

    /**
     * Pushes instead of replacing, so this screen stays on the back stack.
     */
    private fun verifyPhoneNumber() {
        navigatorOf(this)?.let {
            it.pushFragment(VerifyNumberFragment.newInstance(), "Onboarding")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same model is returned across configuration changes.
        model = ViewModelProviders.of(this).get(LoadingViewModel::class.java)
        model.state().reObserve(this, observer)
        model.start()
    }

    private fun loginFailed(error: Error) {
        var errorMessage = getString(R.string.error_message_login_failed)
        // Server error code 129 marks an under-age user
        if (error is ServerError && error.errorCode == UserUnderage) {
            errorMessage = getString(R.string.error_login_underage)
        }
        val title = getString(R.string.error_title_something_went_wrong)
        val buttonText = getString(R.string.error_button_ok)
        val dialogFragment = AlertDialogFragment.newInstance(title = title,
            message = errorMessage, positiveTitle = buttonText).apply {
            setTargetFragment(this.parentFragment, 0)
            // The user can only leave the dialog by pressing its button.
            isCancelable = false
        }
        dialogFragment.show(childFragmentManager, "dialog")
    }


    /**
     * The code is ignored, so every positive click confirms to the model.
     */
    override fun onPositiveAlertDialogClick(code: Int) {
        model.onAlertConfirmed()
    }
}
