package com.ralneto.datingapp.ui.settings.hideAccount

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MediatorLiveData
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.ui.util.engine
import com.ralneto.datingapp.user.SaveSettingsListener

/**
 * Hides or shows the account through the account settings saved on the server.
 */
class HideAccountViewModel(application: Application) : AndroidViewModel(application) {

    sealed class State {
        /** The account is visible and may be hidden. */
        object Hide : State()
        /** The account is hidden and may be shown. */
        object Show : State()
        object Loading : State()
        class Error(val error: kotlin.Error) : State()
    }

    private val settings = engine.settingsManager.settings

    val state = MediatorLiveData<State>().apply {
        addSource(settings) { userSettings -> userSettings?.let { value = stateOf(it) } }
    }

    private fun stateOf(settings: UserSettings) = if (settings.hideAccount) State.Show else State.Hide

    fun toggleHide() {
        val current = settings.value ?: return
        state.value = State.Loading
        engine.settingsManager.saveSettings(current.copy(hideAccount = !current.hideAccount), object : SaveSettingsListener {
            override fun onSuccess() {}

            override fun onError(error: Error) {
                state.value = State.Error(error)
                state.value = stateOf(current)
            }
        })
    }
}
