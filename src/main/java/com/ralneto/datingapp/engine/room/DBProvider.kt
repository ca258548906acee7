/*
 * Gives the database lifecycle: open() starts it, isOpen reports it, and registered DBListeners
 * hear onDatabaseOpened. It also exposes the discovery settings repository.
 */
package com.ralneto.datingapp.engine.room

import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsRepository

/**
 * The local database.
 */
interface DBProvider {
    interface DBListener {
        fun onDatabaseOpened()
    }

    fun registerListener(listener: DBListener)

    fun open()

    fun isOpen(): Boolean

    val discoverySettingsRepository: DiscoverySettingsRepository
}
