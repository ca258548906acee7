/*
 * Returns AppDatabase.getInstance for the application context, throwing if it is null.
 */
package com.ralneto.datingapp.engine.room

import android.content.Context

object DBProviderFactory {
    fun create(context: Context): DBProvider = AppDatabase.getInstance(context.applicationContext)!!
}
