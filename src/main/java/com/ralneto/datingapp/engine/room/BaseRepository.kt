package com.ralneto.datingapp.engine.room

import android.os.AsyncTask

/**
 * Base repository class that should be extended from by any potential repositories
 */
@Suppress("UNCHECKED_CAST")
open class BaseRepository<T> {
    /**
     * Base dao any potential repositories can use
     */
    protected var dao: BaseDAO<T>? = null

    /**
     * Used as a base insert method so any implementing class can use the insert method
     */
    fun insert(entity: T, completionListener: RepositoryUpdateListener) {
        // When no dao has been set, nothing runs and the completion listener is never called.
        dao?.let { InsertAsyncTask(it, completionListener).execute(entity) }
    }

    /**
     * Used as a base update method so any implementing class can use the update method
     */
    fun update(entity: T, completionListener: RepositoryUpdateListener) {
        dao?.let { UpdateAsyncTask(it, completionListener).execute(entity) }
    }


    /**
     * Async task for inserting an entry into the db
     */
    private class InsertAsyncTask<T>(
        private val mAsyncTaskDao: BaseDAO<T>,
        private val completionListener: RepositoryUpdateListener
    ) : AsyncTask<T, Void?, Void?>() {

        override fun doInBackground(vararg params: T?): Void? {
            // Only the first argument is used. The cast is unchecked and only holds because
            // execute is always called with one entity.
            mAsyncTaskDao.insert(params[0] as T)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // onPostExecute runs on the main thread, so the listener may touch UI. It is skipped
            // if the task is cancelled, and is not called if the DAO throws.
            completionListener.onComplete()
        }
    }

    /**
     * Async task for updating an entry in the db
     */
    private class UpdateAsyncTask<T>(
        private val mAsyncTaskDao: BaseDAO<T>,
        private val completionListener: RepositoryUpdateListener
    ) : AsyncTask<T, Void?, Void?>() {

        override fun doInBackground(vararg params: T?): Void? {
            mAsyncTaskDao.update(params[0] as T)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            completionListener.onComplete()
        }
    }

    /**
     * Interface for returning when the repository has completed its call
     */
    interface RepositoryUpdateListener {
        fun onComplete()
    }
}
