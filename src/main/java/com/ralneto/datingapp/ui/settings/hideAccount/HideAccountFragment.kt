/*
 * Drives the hide/show account screen from a HideAccountViewModel's state. Each state change
 * relabels the title, both messages and the button with either the hide or the show wording. It
 * also turns the button spinner on while loading and opens an error dialog on failure. Back
 * navigates away through the navigator, and the main button calls toggleHide on the model. The
 * model's next state then redraws the view, so the fragment keeps no state of its own beyond the
 * model reference.
 */
package com.ralneto.datingapp.ui.settings.hideAccount

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R
import kotlinx.android.synthetic.main.fragment_hide_account.*

class HideAccountFragment : Fragment() {

    companion object {
        fun newInstance(): HideAccountFragment =
            HideAccountFragment()
    }
    private lateinit var model: HideAccountViewModel

    // A single observer instance held for the fragment's lifetime is what reObserve receives each
    // time the view is created.
    private val stateObserver = object : Observer<HideAccountViewModel.State> {

        override fun onChanged(state: HideAccountViewModel.State?) {
            // The spinner is cleared first on every change, so only the Loading branch leaves it
            // on, and a null state just stops it.
            btn_hide.setLoading(false)
            if (state is HideAccountViewModel.State.Hide) {
                tv_hide_title.text = getString(R.string.hide_account_hide_title)
                tv_hide_message1.text = getString(R.string.hide_account_hide_message1)
                tv_hide_message2.text = getString(R.string.hide_account_hide_message2)
                btn_hide.setText(getString(R.string.hide_account_hide_button))
            } else if (state is HideAccountViewModel.State.Show) {
                tv_hide_title.text = getString(R.string.hide_account_show_title)
                tv_hide_message1.text = getString(R.string.hide_account_show_message1)
                tv_hide_message2.text = getString(R.string.hide_account_show_message2)
                btn_hide.setText(getString(R.string.hide_account_show_button))
            } else if (state is HideAccountViewModel.State.Loading) {
                btn_hide.setLoading(true)
            } else if (state is HideAccountViewModel.State.Error) {
                // The error's own message is shown when present, else a generic one.
                showError(state.error)
                btn_hide.setLoading(false)
            }
        }
    }

    private fun setOnClickListeners() {
        btn_back.setOnClickListener {
            // navigatorOf may return null, in which case the click does nothing.
            navigatorOf(this)?.goBack()
        }
        btn_hide.setOnClickListener {
            // The button's current label does not pick the action; the model decides, and the
            // state it then posts relabels the button.
            model.toggleHide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hide_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the same model instance is returned across
        // view recreations and configuration changes.
        model = ViewModelProviders.of(this).get(HideAccountViewModel::class.java)
        // This runs after inflation so that the synthetic view references used inside the observer
        // already point at this view.
        model.state.reObserve(this, stateObserver)
        setOnClickListeners()
    }

    private fun showError(error: Error) {
        val title = getString(R.string.error_title_something_went_wrong)
        val message = error.message ?: getString(R.string.hide_account_error_message)
        val ok = getString(R.string.error_button_ok)
        val errorDialog = AlertDialogFragment
            .newInstance(title, message, ok)
        errorDialog.setTargetFragment(errorDialog.parentFragment, 0)
        // The dialog is shown on the child fragment manager, so it belongs to this fragment, and
        // it is tagged for lookup.
        errorDialog.show(childFragmentManager, "hideErrorDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
