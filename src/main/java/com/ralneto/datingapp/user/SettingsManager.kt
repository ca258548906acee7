/*
 * Holds the user's settings in LiveData and keeps notification preferences in step with them.
 * loadSettings and saveSettings call ApiClient, and on success they set the LiveData before
 * notifying their optional callback.
 */
package com.ralneto.datingapp.user

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.engine.notifications.NotificationManager
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient

class SettingsManager(private val api: ApiClient, private val notificationManager: NotificationManager?) {

    val settings: MutableLiveData<UserSettings?> = run {
        val observable = MutableLiveData<UserSettings?>()

        // observeForever has no lifecycle owner, so this observer lasts as long as the LiveData.
        // Null settings or a missing flag turn new-message notifications off.
        observable.observeForever(object : Observer<UserSettings?> {
            override fun onChanged(settings: UserSettings?) {
                this@SettingsManager.notificationManager?.setNewMessagesEnabled(settings?.notificationSettings?.newMessages ?: false)
            }
        })

        observable
    }

    fun loadSettings(callback: SettingsRequestListener?) {
        this.api.getSettings(object: ApiCallback<UserSettings> {
            override fun onComplete() {

            }

            override fun onSuccess(userSettings: UserSettings?) {

                // TODO: What about errors ...
                userSettings?.let {
                    this@SettingsManager.settings.value = it
                    callback?.onSuccess()
                } ?: callback?.onError(Error("Missing Settings"))
            }

            override fun onError(error: Error) {
                callback?.onError(error)
            }
        })
    }

    fun saveSettings(newSettings: UserSettings, callback: SaveSettingsListener?) {
        this.api.saveSettings(newSettings, object: ApiCallback<Void> {
            override fun onComplete() {

            }

            override fun onSuccess(v: Void?) {
                // The stored value is the locally supplied object, not anything returned by the
                // server.
                this@SettingsManager.settings.value = newSettings
                callback?.onSuccess()
            }

            override fun onError(error: Error) {
                callback?.onError(error)
            }
        })
    }
}
