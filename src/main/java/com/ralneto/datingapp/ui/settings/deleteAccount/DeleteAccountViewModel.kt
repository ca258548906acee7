/*
 * Holds the delete-account screen's state as LiveData, seeded with Choosing through withDefault,
 * and moves it to CheckingDelete, Deleting or Hide as the view reports presses. On confirmation it
 * asks the user manager to delete the account and acts as that call's listener, switching to Error
 * on failure.
 */
package com.ralneto.datingapp.ui.settings.deleteAccount

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.user.ErrorCompletionListener
import com.ralneto.datingapp.ui.util.engineOf
import com.ralneto.datingapp.ui.util.withDefault

class DeleteAccountViewModel(application: Application) : AndroidViewModel(application), ErrorCompletionListener {

    val state = MutableLiveData<State>()

    sealed class State {
        object Hide : State()
        object Choosing : State()
        object ConfirmingDelete : State()
        object CheckingDelete : State()
        object Deleting : State()
        object Error : State()
    }

    init {
        state.withDefault(State.Choosing)
    }

    override fun onDone() {}

    override fun onError(error: Error) {
        state.postValue(State.Error)
    }

    fun onDeleteConfirmed() {
        state.postValue(State.Deleting)
        // The view model itself is the listener, so a failure arrives in onError while success
        // reaches onDone, which posts no new state.
        engineOf(this).userManager.deleteAccount(this)
    }

    fun onHide() {
        state.postValue(State.Hide)
    }

    fun onPressDelete() {
        state.postValue(State.CheckingDelete)
    }
}
