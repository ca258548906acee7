/*
 * Holds the PIN-entry screen's state as LiveData and drives the engine's user and settings
 * managers. A PIN that is accepted starts a settings load, and the state becomes Verified only
 * once that load succeeds. If the load fails, the state becomes CodeVerificationError. Rejected or
 * failed PIN checks and failed resends are posted through postAndReset along with the state
 * current at that moment.
 */
package com.ralneto.datingapp.ui.verifynumber

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.user.SettingsRequestListener
import com.ralneto.datingapp.user.VerifyNumberRequestListener
import com.ralneto.datingapp.user.VerifyPinRequestListener
import com.ralneto.datingapp.ui.util.engineOf
import com.ralneto.datingapp.ui.util.postAndReset
import com.ralneto.datingapp.ui.util.withDefault

class VerifyCodeViewModel(application: Application) : AndroidViewModel(application) {

  /**
   * Starts as Unverified through withDefault.
   */
  val state = MutableLiveData<State>().apply { withDefault(State.Unverified) }

  sealed class State {
    object Verified : State()
    object Unverified : State()
    object PinIncorrect : State()
    class CodeVerificationError(val error: Error) : State()
    object ResendError : State()
  }

  private fun getSettings() {
    engineOf(this).settingsManager.loadSettings(
        object : SettingsRequestListener {
          override fun onSuccess() {
            // postValue may be called from any thread, so it does not matter which thread the
            // listener runs on.
            state.postValue(State.Verified)
          }

          override fun onError(error: Error) {
            state.postValue(State.CodeVerificationError(error))
          }
        })
  }

  /**
   * This is a two-step chain: success here only loads settings, so observers see Verified after
   * getSettings succeeds.
   */
  fun verifyPinRequest(pin: String) {
    engineOf(this).userManager.verifyPin(pin,
        object : VerifyPinRequestListener {
          override fun onSuccess() {
            getSettings()
          }

          override fun onRejected() {
            // state.value is read when the callback runs, so postAndReset receives the state in
            // place at that time.
            state.postAndReset(State.PinIncorrect, state.value)
          }

          override fun onFailure(error: Error) {
            state.postAndReset(State.CodeVerificationError(error), state.value)
          }
        })
  }

  fun resendPinRequest(number: String) {
    engineOf(this).userManager.verifyNumber(number, object : VerifyNumberRequestListener {
      // A successful resend leaves the state unchanged.
      override fun onSuccess() {}

      override fun onFailure(error: Error) {
        state.postAndReset(State.ResendError, state.value)
      }

      override fun onRejected() {
        state.postAndReset(State.ResendError, state.value)
      }
    })
  }
}
