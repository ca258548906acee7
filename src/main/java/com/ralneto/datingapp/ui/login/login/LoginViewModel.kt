/*
 * Starts Facebook sign-in through the engine's auth manager, passing this view model as listener
 * together with its CallbackManager. Each listener callback becomes a State posted with
 * postAndReset. The screen must forward its activity results to handleActivityResult, so the
 * result reaches the same CallbackManager that login registered.
 */
package com.ralneto.datingapp.ui.login.login

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.support.v4.app.Fragment
import com.facebook.CallbackManager
import com.ralneto.datingapp.auth.FacebookLoginProvider
import com.ralneto.datingapp.ui.util.engine
import com.ralneto.datingapp.ui.util.postAndReset

/**
 * Facebook sign-in for the login screen; each outcome is posted once as a State.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application),
    FacebookLoginProvider.FacebookLoginListener {

    sealed class State {
        object Authenticated : State()
        object ProfileFailed : State()
        object PermissionsFailed : State()
        object ShowDeletedDialog : State()
    }

    val state = MutableLiveData<State>()

    /**
     * Created once per view model, so it outlives each login call and still matches the later
     * activity result.
     */
    private val callbackManager = CallbackManager.Factory.create()

    fun login(fragment: Fragment) {
        engine.authManager.facebookLogin.login(fragment, callbackManager, this)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only posts the dialog state; nothing is looked up here.
     */
    fun checkAccountDeleted() {
        state.postAndReset(State.ShowDeletedDialog)
    }

    override fun onLoginSuccess() {
        state.postAndReset(State.Authenticated)
    }

    override fun onPermissionsMissing() {
        state.postAndReset(State.PermissionsFailed)
    }

    /**
     * Every error, including null, becomes ProfileFailed; the error itself is dropped.
     */
    override fun onLoginError(error: Error?) {
        state.postAndReset(State.ProfileFailed)
    }

    // A cancelled sign-in leaves the screen as it is.
    override fun onLoginCancelled() {}
}
