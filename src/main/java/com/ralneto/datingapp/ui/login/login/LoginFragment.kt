/*
 * Shows the login screen: a background video when one is configured, otherwise a plain layout,
 * plus the terms text and a login button that hands off to LoginViewModel. The model is created in
 * onViewCreated, and its state LiveData drives navigation and error dialogs through one observer.
 * The video is started in onResume and stopped in onPause, and activity results are forwarded to
 * the model. A "showDeletedDialog" argument makes the model run a deleted-account check, and the
 * observer then shows a dialog for it.
 */
package com.ralneto.datingapp.ui.login.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import com.ralneto.datingapp.ui.login.loading.LoadingFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.formatLinks
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R

import java.util.Locale

/**
 * Displays the login screen with a looping background video, the terms of service links and
 * the login button.
 */
class LoginFragment : Fragment() {

    /**
     * Assigned in onViewCreated. onActivityResult also reads it, so it must be set before any
     * result arrives.
     */
    private lateinit var model: LoginViewModel

    /**
     * Maps each model state to one UI reaction. Any state not listed here is ignored.
     */
    private val observer: Observer<LoginViewModel.State> = Observer { state ->
        when (state) {
            is LoginViewModel.State.Authenticated -> {
                // navigatorOf may return null, and then the fragment stays on the login screen.
                navigatorOf(this)?.navigateTo(
                    destination = LoadingFragment.newInstance(),
                    tag = "Onboarding")
            }

            is LoginViewModel.State.ProfileFailed ->
                showError(getString(R.string.error_login_profile_failed_message))

            is LoginViewModel.State.PermissionsFailed ->
                showError(getString(R.string.error_request_all_permissions))

            is LoginViewModel.State.ShowDeletedDialog -> {
                // Dropping the flag stops onViewCreated from running the deleted-account check
                // again when the view is rebuilt, so the dialog appears only once.
                arguments?.remove("showDeletedDialog")
                showAccountDeletedDialog()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Factory method
         *
         * @return new LoginFragment instance
         */
        fun newInstance(showDeletedDialog: Boolean?) =
            LoginFragment().apply {
                arguments = Bundle().apply {
                    // A null argument is stored as false, so no check runs.
                    putBoolean("showDeletedDialog", showDeletedDialog ?: false)
                }
            }
    }

    private fun showError(message: String) {
        val title = getString(R.string.error_title_something_went_wrong)
        val okMessage = getString(R.string.error_button_ok)

        val dialog = AlertDialogFragment.newInstance(
            title = title,
            message = message,
            positiveTitle = okMessage)

        // Makes this fragment the dialog's target, with request code 0, so the dialog has a way to
        // report back to it.
        dialog.setTargetFragment(this, 0)

        dialog.show(fragmentManager, "LoginDialogAlert")
    }


    private fun initializePlayer() {
        // getIdentifier returns 0 when no string resource has this name. A value of 0 selects the
        // no-video branch below.
        var videoPathId: Int = activity!!.resources.getIdentifier("landingvidpath", "string", activity!!.packageName)

        if (videoPathId != 0) {
            removeStatusBar()
            view!!.findViewById<LinearLayout>(R.id.noVidLayout).visibility = View.INVISIBLE
            view!!.findViewById<VideoView>(R.id.landingVidView).visibility = View.VISIBLE
            view!!.findViewById<android.widget.TextView>(R.id.loginSubheader)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimaryDark))
            view!!.findViewById<android.widget.TextView>(R.id.loginTerms)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimaryDark))
            // Stops any earlier playback before a new URI is given to the same VideoView.
            releasePlayer()
            // The resource is used as a format pattern with the package name as its argument.
            // Locale.ENGLISH keeps the result the same whatever the device locale is.
            var vidStr: String = String.format(Locale.ENGLISH, getString(videoPathId), activity!!.packageName)
            var vidURI: Uri = Uri.parse(vidStr)
            view?.findViewById<VideoView>(R.id.landingVidView)?.setVideoURI(vidURI)
            // Loop the video by restarting it once it ends
            view?.findViewById<VideoView>(R.id.landingVidView)?.setOnCompletionListener {
                // Seeks to 1 ms and restarts the video when it ends, so it loops for as long as
                // the fragment stays resumed.
                it.seekTo(1)
                it.start()
            }
            view?.findViewById<VideoView>(R.id.landingVidView)?.start()
        }
        else {
            view!!.findViewById<LinearLayout>(R.id.noVidLayout).visibility = View.VISIBLE
            view!!.findViewById<VideoView>(R.id.landingVidView).visibility = View.INVISIBLE
            view!!.findViewById<android.widget.TextView>(R.id.loginSubheader)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.lightGrayText))
            view!!.findViewById<android.widget.TextView>(R.id.loginTerms)
                .setTextColor(ContextCompat.getColor(activity!!, R.color.lightGrayText))
        }
    }

    private fun releasePlayer() {
        // Does nothing when the view or the VideoView is absent.
        view?.findViewById<VideoView?>(R.id.landingVidView)?.stopPlayback()
    }

    private fun removeStatusBar() {
        val window = activity!!.window
        // A transparent status bar with the layout-fullscreen flag lets the content, including the
        // video, draw behind the status bar.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun setupTermsOfServiceLinks() {
        // Each entry pairs a link's visible text, taken from resources, with the address it should
        // open.
        val links = mapOf(
            getString(R.string.login_terms_link) to "https://www.company.example/terms-conditions",
            getString(R.string.login_privacy_link) to "https://www.company.example/privacy-policy")
        val textView: TextView = view!!.findViewById(R.id.loginTerms)
        // formatLinks runs on the spannable copy of the terms text, with exclusive-exclusive span
        // bounds, before the copy is set on the TextView.
        textView.text = SpannableString(getText(R.string.login_terms)).apply {
            formatLinks(links, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is what makes clickable spans react to taps. The transparent
        // highlight hides the tap highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun showAccountDeletedDialog() {
        val title = getString(R.string.account_deleted_dialog_title)
        val message = getString(R.string.account_deleted_dialog_body)
        val okMessage = getString(R.string.account_deleted_dialog_ok)

        val dialog = AlertDialogFragment.newInstance(
            title = title,
            message = message,
            positiveTitle = okMessage)

        dialog.setTargetFragment(this, 0)

        dialog.show(fragmentManager, "LoginDialogAlert")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every result to the model. The login started by model.login(this) may depend on a
        // result coming back through this fragment.
        model.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: playback stops here and is rebuilt there each time the fragment
        // returns.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        initializePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model = ViewModelProviders.of(this)
            .get(LoginViewModel::class.java)

        // Observes with the fragment as lifecycle owner, so updates arrive only while it is
        // active.
        model.state.reObserve(this, observer)

        view.findViewById<Button>(R.id.loginButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    model.login(this@LoginFragment)
                }
            }
        )

        setupTermsOfServiceLinks()

        // getBoolean returns false when the key is missing, for example after the observer has
        // removed it.
        arguments?.getBoolean("showDeletedDialog")?.let {
            if (it) {
                model.checkAccountDeleted()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
