/*
 * Room data access for the discovery settings table, adding a full-table delete and an observable
 * single-row read to the shared BaseDAO operations.
 */
package com.ralneto.datingapp.engine.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.room.BaseDAO

@Dao
abstract class DiscoverySettingsDao : BaseDAO<DiscoverySettings> {

    @Query("DELETE FROM DiscoverySettings")
    abstract fun deleteDiscoverySettings()

    /**
     * Only the row with id 1 is read, and the LiveData emits null while that row is missing.
     */
    @Query("SELECT * FROM DiscoverySettings WHERE id = 1 LIMIT 1")
    abstract fun getDiscoverySettings(): LiveData<DiscoverySettings?>
}
