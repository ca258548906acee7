package com.ralneto.datingapp.ui.login.loading

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.auth.LoginRequestListener
import com.ralneto.datingapp.ui.util.engine

/**
 * Signs in to the server with the Facebook token and tells the screen where the user goes next.
 */
class LoadingViewModel(application: Application) : AndroidViewModel(application), LoginRequestListener {

    /**
     * Where the user goes once signed in; LoginFailed carries the error for the alert.
     */
    sealed class State {
        object Login : State()
        object AskQuestions : State()
        object VerifyPhoneNumber : State()
        class LoginFailed(val error: Error) : State()
    }

    private val state = MutableLiveData<State>()

    fun state(): LiveData<State> = state

    fun start() {
        // The answer comes back through onAuthenticated or onError.
        engine.authManager.login(this)
    }

    // An unverified phone number comes first, then a missing profile; otherwise the user is in.
    override fun onAuthenticated(phoneVerificationRequired: Boolean, profileDataAvailable: Boolean) {
        // The saved profile is loaded for the tabs; with it come the discovery settings the game needs.
        if (profileDataAvailable) engine.userManager.requestProfile(null)
        // postValue can be called from any thread, so the callback thread does not matter.
        state.postValue(when {
            phoneVerificationRequired -> State.VerifyPhoneNumber
            !profileDataAvailable -> State.AskQuestions
            else -> State.Login
        })
    }

    override fun onError(error: Error?) {
        // A null error becomes a blank Error, so LoginFailed always holds one.
        state.postValue(State.LoginFailed(error ?: Error()))
    }

    /** The failure was shown: signing out returns to the login screen. */
    fun onAlertConfirmed() {
        engine.authManager.logout()
    }
}
