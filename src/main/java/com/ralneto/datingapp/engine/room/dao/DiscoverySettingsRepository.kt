/*
 * Exposes the stored discovery settings as LiveData, one repository per database through the
 * companion, and runs deletes off the main thread on an AsyncTask.
 */
package com.ralneto.datingapp.engine.room.dao

import android.arch.lifecycle.LiveData
import android.os.AsyncTask
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.room.AppDatabase
import com.ralneto.datingapp.engine.room.BaseRepository
import com.ralneto.datingapp.engine.room.SingletonHolder

class DiscoverySettingsRepository(db: AppDatabase) : BaseRepository<DiscoverySettings>() {

    init {
        dao = db.discoverySettingsDAO()
    }

    /**
     * The init block above runs first, so dao is already set when this initializer casts it.
     */
    var discoverySettings: LiveData<DiscoverySettings?> = (dao as DiscoverySettingsDao).getDiscoverySettings()
        private set

    fun deleteDiscoverySettings() {
        dao?.let {
            DeleteAsyncTask(it as DiscoverySettingsDao).execute()
        }
    }

    /**
     * Room refuses queries on the main thread by default, so the delete runs in doInBackground.
     */
    private class DeleteAsyncTask (private val mAsyncTaskDao: DiscoverySettingsDao) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            mAsyncTaskDao.deleteDiscoverySettings()
            return null
        }

    }

    companion object : SingletonHolder<DiscoverySettingsRepository, AppDatabase>(::DiscoverySettingsRepository)
}
