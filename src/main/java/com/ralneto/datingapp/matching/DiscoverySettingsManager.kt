/*
 * Exposes the repository's settings LiveData directly. The init block observes the user's profile
 * and starts fetchSettings whenever a non-null profile arrives while settings.value is null. A
 * successful fetch converts the server response into a DiscoverySettings row and inserts it.
 * saveSettings inserts that same kind of row, and onLogout deletes it, so a later profile emission
 * can fetch again.
 */
package com.ralneto.datingapp.matching

import android.arch.lifecycle.LiveData
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.models.IntentSearchOption
import com.ralneto.datingapp.engine.models.InterestedInSearchOption
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.engine.networking.models.DiscoverySettingsResponse
import com.ralneto.datingapp.engine.room.BaseRepository
import com.ralneto.datingapp.engine.room.DBProvider
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.user.UserManager

/**
 * The search settings, kept in the local database. The server's are fetched once the user has a
 * profile and none are stored; changes stay local until logout deletes them.
 */
class DiscoverySettingsManager(private val api: ApiProvider, dbProvider: DBProvider, userManager: UserManager)
    : AuthenticationManager.AuthenticationListener {

    private val repository = dbProvider.discoverySettingsRepository

    val settings: LiveData<DiscoverySettings?> = repository.discoverySettings

    init {
        // settings.value is read at the moment the profile changes, so each non-null emission that
        // sees no loaded settings starts another fetch.
        userManager.profile.observeForever { profile ->
            if (profile != null && settings.value == null) fetchSettings()
        }
    }

    private fun fetchSettings() {
        api.getDiscoverySettings(object : ApiCallback<DiscoverySettingsResponse> {
            override fun onSuccess(response: DiscoverySettingsResponse?) {
                // A null body stores nothing, so settings stay null and the next non-null profile
                // emission tries again.
                response ?: return
                // Uses row id 1, the one settings row. The first calls throw
                // NoSuchElementException if the server's intent or interestedIn matches no option
                // value, and then nothing is inserted.
                repository.insert(DiscoverySettings(1, response.searchMaxDistance, response.minHeight, response.maxHeight,
                    response.minAge, response.maxAge, IntentSearchOption.values().first { it.option == response.intent },
                    InterestedInSearchOption.values().first { it.option == response.interestedIn }),
                    object : BaseRepository.RepositoryUpdateListener {
                        override fun onComplete() {}
                    })
            }

            // Errors are dropped, and settings stay null until another profile emission triggers a
            // fetch.
            override fun onError(error: Error) {}

            override fun onComplete() {}
        })
    }

    /**
     * Stores changed settings as the one row; MatchEngine sends them with its next request.
     */
    fun saveSettings(settings: DiscoverySettings) {
        repository.insert(settings, object : BaseRepository.RepositoryUpdateListener {
            override fun onComplete() {}
        })
    }

    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        // Once settings reads null again, the next non-null profile makes init fetch fresh server
        // settings.
        repository.deleteDiscoverySettings()
    }
}
