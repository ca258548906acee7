/*
 * Builds the single Engine when the process starts and publishes it through Engine.shared,
 * creating each platform-backed service with the application as its context.
 */
package com.ralneto.datingapp

import android.app.Application
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.analytics.AnalyticsProvider
import com.ralneto.datingapp.billing.StoreManager
import com.ralneto.datingapp.chat2.TwilioChatManager
import com.ralneto.datingapp.location.GPSLocationManager
import com.ralneto.datingapp.networking.rest.ServerApi
import com.ralneto.datingapp.engine.questions.QuestionLoader
import com.ralneto.datingapp.engine.room.DBProviderFactory
import com.ralneto.datingapp.image.ImageDownloader
import com.ralneto.datingapp.image.ProfileImageStore

class RalneToApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // The Engine constructor opens the database itself, so local state is not ready yet; code
        // that needs it should register an InitializationListener or check isInitialised.
        Engine.shared = initEngine()
    }

    private fun initEngine(): Engine {
        val api = ServerApi()
        // This one ServerApi instance goes both to the chat manager and to Engine, so both work
        // through the same api object.
        val chat = TwilioChatManager(this, api)

        return Engine(
            api,
            GPSLocationManager(this),
            QuestionLoader(this),
            ImageDownloader(this),
            ProfileImageStore(this),
            DBProviderFactory.create(this),
            chat,
            StoreManager(this),
            AnalyticsProvider(this)
        )
    }
}
