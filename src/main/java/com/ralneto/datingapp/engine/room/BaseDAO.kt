package com.ralneto.datingapp.engine.room

/**
 * Interface any db transactions can use
 */
interface BaseDAO<T> {
    /**
     * Implemented by Room DAOs. Calls block, so BaseRepository runs them off the main thread.
     */
    fun insert(data: T)

    fun update(data: T)
}
