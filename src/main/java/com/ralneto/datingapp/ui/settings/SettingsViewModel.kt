/*
 * Exposes the engine's settings as LiveData for the Settings screen and writes changes back.
 * Account settings come from settingsManager.settings, loaded on creation if empty, and four
 * MediatorLiveData turn them into switch states. A switch change saves a modified copy and shows
 * Updating, leaving it only when settings emits again. Discovery settings sit in a mirror that
 * sliders edit locally, while pickers and the end of a drag store them through
 * discoverySettingsManager.
 */
package com.ralneto.datingapp.ui.settings

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.models.IntentSearchOption
import com.ralneto.datingapp.engine.models.InterestedInSearchOption
import com.ralneto.datingapp.engine.models.NotificationSettings
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.ui.util.HeightHelper
import com.ralneto.datingapp.ui.util.engine
import com.ralneto.datingapp.user.SaveSettingsListener

/**
 * The Settings screen's state over the engine: discovery settings (kept in the local database),
 * the account settings saved on the server, the super match count and the subscription.
 */
@Suppress("UNCHECKED_CAST")
class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    sealed class State {
        object SettingsStateIdle : State()
        object SettingsStateLoading : State()
        class SettingsStateError(val error: Error) : State()
    }

    sealed class NotificationState {
        object NotificationEnabled : NotificationState()
        object NotificationDisabled : NotificationState()
        object NotificationUpdating : NotificationState()
    }

    private val settings = engine.settingsManager.settings
    private val state = MutableLiveData<State>()

    /**
     * Follows the stored settings; drags change only this copy until onSeekStopped stores it.
     */
    private val discovery = MediatorLiveData<DiscoverySettings>().apply {
        // Null stored values are ignored, so the mirror keeps its last non-null settings.
        addSource(engine.discoverySettingsManager.settings) { stored -> stored?.let { value = it } }
    }

    /**
     * Missing notification settings count as disabled.
     */
    private val newMatches = notificationLiveData { it.notificationSettings?.newMatches == true }
    private val messages = notificationLiveData { it.notificationSettings?.newMessages == true }
    private val likes = notificationLiveData { it.notificationSettings?.likes == true }
    private val allowOtherBrands = notificationLiveData { it.allowOtherBrands }

    init {
        // Loads only when nothing is loaded yet; no listener is passed.
        if (settings.value == null) engine.settingsManager.loadSettings(null)
    }

    /**
     * Each switch derives its own state from every settings emission; null settings leave it
     * unchanged.
     */
    private fun notificationLiveData(enabled: (UserSettings) -> Boolean) = MediatorLiveData<NotificationState>().apply {
        addSource(settings) { userSettings ->
            userSettings?.let {
                value = if (enabled(it)) NotificationState.NotificationEnabled else NotificationState.NotificationDisabled
            }
        }
    }

    fun discoveryLiveData(): LiveData<DiscoverySettings> = discovery
    fun stateLiveData(): LiveData<State> = state
    fun userSettingsLiveData(): LiveData<UserSettings> = settings as LiveData<UserSettings>
    fun allowOtherBrandsLiveData(): LiveData<NotificationState> = allowOtherBrands
    fun messagesNotificationsLiveData(): LiveData<NotificationState> = messages
    fun newMatchesNotificationsLiveData(): LiveData<NotificationState> = newMatches
    fun likesNotificationsLiveData(): LiveData<NotificationState> = likes
    fun superMatchCountLiveData(): LiveData<Int> = engine.supermatchManager.superMatchTotal as LiveData<Int>
    fun subscriptionLiveData(): LiveData<Boolean> = engine.subscriptionManager.hasSubscription as LiveData<Boolean>

    fun resetState() {
        state.value = State.SettingsStateIdle
    }

    fun logout() {
        state.value = State.SettingsStateLoading
        engine.authManager.logout()
    }

    fun setNewMatchesNotifications(enabled: Boolean) =
        saveNotifications(newMatches) { copy(newMatches = enabled) }

    fun setMessagesNotifications(enabled: Boolean) =
        saveNotifications(messages) { copy(newMessages = enabled) }

    fun setLikesNotifications(enabled: Boolean) =
        saveNotifications(likes) { copy(likes = enabled) }

    fun setAllowOtherBrands(enabled: Boolean) =
        save(allowOtherBrands) { copy(allowOtherBrands = enabled) }

    private fun saveNotifications(switch: MutableLiveData<NotificationState>, change: NotificationSettings.() -> NotificationSettings) =
        save(switch) { copy(notificationSettings = (notificationSettings ?: NotificationSettings(false, false, false)).change()) }

    /**
     * The switch shows Updating until the server answers; a refusal is reported and the kept
     * settings are sent out again, so every switch goes back to them.
     */
    private fun save(switch: MutableLiveData<NotificationState>, change: UserSettings.() -> UserSettings) {
        // With no settings loaded, nothing is saved and the switch keeps its state.
        val current = settings.value ?: return
        // Set before the call, so the switch shows Updating from the tap onward.
        switch.value = NotificationState.NotificationUpdating
        engine.settingsManager.saveSettings(current.change(), object : SaveSettingsListener {
            // Nothing is done here; the switch leaves Updating once the settings LiveData carries
            // the saved value.
            override fun onSuccess() {}

            override fun onError(error: Error) {
                state.value = State.SettingsStateError(error)
                // Re-emitting the kept settings makes every switch mediator derive its state
                // again, which undoes the Updating state.
                settings.value = current
            }
        })
    }

    /**
     * Picker choices are stored at once.
     */
    fun setInterestedIn(option: InterestedInSearchOption) = store(discovery.value?.copy(interestedIn = option))

    fun setIntent(option: IntentSearchOption) = store(discovery.value?.copy(intent = option))

    /**
     * Slider moves only edit the mirror; onSeekStopped stores the result.
     */
    fun setDistance(distance: Int) = edit(discovery.value?.copy(searchMaxDistance = distance))

    fun setAgeRange(min: Int, max: Int) = edit(discovery.value?.copy(minAge = min, maxAge = max))

    fun setHeightRange(min: Int, max: Int) = edit(discovery.value?.copy(minHeight = min, maxHeight = max))

    fun onSeekStopped() {
        // Stores only when the edit differs from the stored settings, so a drag ending where it
        // began saves nothing.
        discovery.value?.takeIf { it != engine.discoverySettingsManager.settings.value }?.let { store(it) }
    }

    private fun edit(changed: DiscoverySettings?) {
        // Ignored while no discovery settings have arrived.
        changed?.let { discovery.value = it }
    }

    private fun store(changed: DiscoverySettings?) {
        changed ?: return
        discovery.value = changed
        engine.discoverySettingsManager.saveSettings(changed)
    }

    /**
     * These texts stay null until discovery settings have arrived.
     */
    fun distanceText(): String? = discovery.value?.let {
        getApplication<Application>().getString(R.string.settings_distance_value, it.searchMaxDistance)
    }

    fun ageRangeText(): String? = discovery.value?.let {
        getApplication<Application>().getString(R.string.settings_range_value, it.minAge.toString(), it.maxAge.toString())
    }

    fun heightRangeText(): String? = discovery.value?.let {
        getApplication<Application>().getString(R.string.settings_range_value,
            HeightHelper.formatHeight(it.minHeight), HeightHelper.formatHeight(it.maxHeight))
    }
}
