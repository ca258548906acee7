/*
 * Tracks phone-number verification for the number-entry screen and serves as its own listener for
 * the engine's verifyNumber call. The number is stored before the request so that onSuccess can
 * put it inside Verified. Rejections and errors go out through postAndReset, and logout sets
 * LoggedOut directly.
 */
package com.ralneto.datingapp.ui.verifynumber

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.user.VerifyNumberRequestListener
import com.ralneto.datingapp.ui.util.engineOf
import com.ralneto.datingapp.ui.util.postAndReset
import com.ralneto.datingapp.ui.util.withDefault

class VerifyNumberViewModel(application: Application) : AndroidViewModel(application),
    VerifyNumberRequestListener {

  sealed class State {
    class Verified(val phoneNumber: String) : State()
    object Unverified : State()
    object InvalidNumberError : State()
    class NumberVerificationError(val message: String?) : State()
    object LoggedOut : State()
  }

  val state = MutableLiveData<State>().apply { withDefault(State.Unverified) }
  /**
   * Set by every request and read in onSuccess. While it is null, a success posts nothing.
   */
  private var phoneNumber: String? = null

  fun verifyPhoneNumberRequest(number: String) {
    this.phoneNumber = number
    engineOf(this).userManager.verifyNumber(number, this)
  }

  override fun onSuccess() {
    // If requests overlap, a success reports whichever number was sent last.
    this.phoneNumber?.let { state.postValue(State.Verified(it)) }
  }

  override fun onRejected() {
    state.postAndReset(State.InvalidNumberError, state.value)
  }

  override fun onFailure(error: Error) {
    state.postAndReset(State.NumberVerificationError(error.message), state.value)
  }

  fun logout() {
    engineOf(this).authManager.logout()
    // Assigning value directly means this must run on the main thread, unlike the callbacks, which
    // use postValue.
    state.value = State.LoggedOut
  }

}
