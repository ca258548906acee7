/*
 * Drives the screen from the view model's state. The buttons call into the model, the observer
 * reacts to each state it is given, and the dialog button callbacks report back to the model. Hide
 * and Error are handled once: the observer sets the state back to Choosing before it navigates or
 * shows the error, so a later delivery of the state does not repeat either action. The
 * confirmation dialog lives in the child fragment manager under a fixed tag. The observer looks
 * for that tag before showing it, so the dialog is not added twice.
 */
package com.ralneto.datingapp.ui.settings.deleteAccount

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.components.SpinningButton
import com.ralneto.datingapp.ui.settings.hideAccount.HideAccountFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf

/**
 * The delete-account screen: hide the account instead, or delete it once the user confirms.
 */
class DeleteAccountDestination : Fragment(),
    AlertDialogFragment.OnPositiveButtonClickListener, AlertDialogFragment.OnNegativeButtonClickListener {

    companion object {
        fun create(): Fragment = DeleteAccountDestination()
    }

    /**
     * Set in onViewCreated. The observer and both dialog callbacks read it, so none of them may
     * run before the view is created.
     */
    private lateinit var model: DeleteAccountViewModel

    /**
     * The view is non-null here because the observer is only attached in onViewCreated. The
     * spinner runs only in Deleting, and every other state stops it, Choosing included.
     */
    private val stateObserver = Observer<DeleteAccountViewModel.State> { state ->
        view!!.findViewById<SpinningButton>(R.id.btn_delete).setLoading(state == DeleteAccountViewModel.State.Deleting)
        when (state) {
            DeleteAccountViewModel.State.Hide -> {
                // Back on this screen the user chooses again.
                model.state.value = DeleteAccountViewModel.State.Choosing
                navigatorOf(this)?.navigateTo(HideAccountFragment.newInstance(), "Profile", true)
            }
            // A CheckingDelete delivered while the dialog is still attached, for example after the
            // fragment is rebuilt, finds the tag and shows nothing new.
            DeleteAccountViewModel.State.CheckingDelete -> if (childFragmentManager.findFragmentByTag("deleteConfirmDialog") == null) {
                AlertDialogFragment.newInstance(getString(R.string.delete_account_confirm_title),
                    getString(R.string.delete_account_confirm_message), getString(R.string.delete_account_delete),
                    getString(R.string.settings_logoutconfirm_cancel)).show(childFragmentManager, "deleteConfirmDialog")
            }
            DeleteAccountViewModel.State.Error -> {
                // The reset comes first so the error dialog belongs to this one delivery. Because
                // of it, the error needs no tag check.
                model.state.value = DeleteAccountViewModel.State.Choosing
                AlertDialogFragment.newInstance(getString(R.string.error_title_something_went_wrong),
                    getString(R.string.delete_account_error_message), getString(R.string.error_button_ok))
                    .show(childFragmentManager, "deleteErrorDialog")
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_delete_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is scoped to this fragment, so it and its state outlive a view rebuilt after a
        // configuration change.
        model = ViewModelProviders.of(this).get(DeleteAccountViewModel::class.java)
        model.state.reObserve(this, stateObserver)
        view.findViewById<View>(R.id.btn_back).setOnClickListener { navigatorOf(this)?.navigateBack() }
        view.findViewById<View>(R.id.btn_delete_hide_instead).setOnClickListener { model.onHide() }
        view.findViewById<View>(R.id.btn_delete).setOnClickListener { model.onPressDelete() }
    }

    /**
     * Both dialogs report here; only the confirmation, shown while checking, deletes.
     */
    override fun onPositiveAlertDialogClick(requestCode: Int) {
        // The requestCode is ignored, so the current state tells the dialogs apart. A positive
        // click after Error, when the state is already Choosing, does nothing.
        if (model.state.value == DeleteAccountViewModel.State.CheckingDelete) model.onDeleteConfirmed()
    }

    override fun onNegativeAlertDialogClick(requestCode: Int) {
        // Cancelling the confirmation returns to Choosing, so the delete button can start the flow
        // again.
        model.state.value = DeleteAccountViewModel.State.Choosing
    }
}
