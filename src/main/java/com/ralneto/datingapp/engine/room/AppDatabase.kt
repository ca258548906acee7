package com.ralneto.datingapp.engine.room

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsDao
import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsRepository

/**
 * App database class
 */
abstract class AppDatabase : RoomDatabase(), DBProvider {

    abstract fun discoverySettingsDAO(): DiscoverySettingsDao

    override val discoverySettingsRepository get() = DiscoverySettingsRepository.getInstance(this)

    /**
     * Opens the database, or notifies the listener right away if it is already open
     */
    override fun open() {
        // Acts on the shared instance, not on this. If getInstance has never run, this does
        // nothing. Getting writableDatabase forces Room to open the file, which triggers
        // DatabaseCallback.onOpen and so the listener.
        instance?.let { db ->
            if (db.isOpen) notifyDatabaseOpenListener()
            else db.openHelper.writableDatabase
        }
    }

    /**
     * Used for setting a listener for when the [AppDatabase] is open
     * This will notify observers there may be data to grab from the DB
     *
     * @param listener Listener used to push out messages
     */
    override fun registerListener(listener: DBProvider.DBListener) {
        // Only one listener is kept, and setting it replaces the previous one. It lives in the
        // companion, so it is shared across instances and holds its listener strongly until
        // replaced.
        databaseOpenListener = listener
    }

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Not volatile or synchronized. Reads from Room's opening thread may see a stale value.
         */
        private var databaseOpenListener: DBProvider.DBListener? = null

        /**
         * Used for retrieving the current App database instance, building it if needed
         *
         * @param context Context used to build the database
         * @return The [AppDatabase] instance
         */
        fun getInstance(context: Context): AppDatabase? = instance ?: synchronized(this) {
            // Double-checked locking: the second null check inside synchronized stops two threads
            // racing past the first check from both building the database. The nullable return
            // type never yields null here.
            instance ?: buildDatabase(context)
                    .also { instance = it }
        }

        /**
         * Constructs a database for our app using Android's Room library.
         *
         * @param appContext Context used to build the database
         * @return Constructed database
         */
        private fun buildDatabase(appContext: Context): AppDatabase =
            Room.databaseBuilder(appContext, AppDatabase::class.java, "local.db")
                .addCallback(DatabaseCallback())
                .build()

        /**
         * Used for telling the observer that the [AppDatabase] is open
         */
        private fun notifyDatabaseOpenListener() {
            databaseOpenListener?.onDatabaseOpened()
        }

        /**
         * Callback class for knowing when the [AppDatabase] is open
         */
        private class DatabaseCallback : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Once the db is open, notify the database open listener
                notifyDatabaseOpenListener()
            }
        }
    }
}
