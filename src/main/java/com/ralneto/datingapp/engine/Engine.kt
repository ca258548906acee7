/*
 * Composes the app's backend from the platform services passed in. The constructor builds the
 * feature managers in dependency order and registers location, discovery settings, subscription,
 * supermatch, notification and chat as auth delegates on the AuthenticationManager. It then opens
 * the database. Readiness follows DBProvider.DBListener: on the opened callback, the engine
 * records whether the provider reports itself open. If it does, the engine notifies every queued
 * InitializationListener and then empties the queue. The instance is reached app-wide through the
 * companion's shared property.
 */
package com.ralneto.datingapp.engine

import com.ralneto.datingapp.analytics.AnalyticsProvider
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.billing.StoreManager
import com.ralneto.datingapp.chat.definition.ChatManager
import com.ralneto.datingapp.matching.DiscoverySettingsManager
import com.ralneto.datingapp.matching.MatchEngine
import com.ralneto.datingapp.matching.MatchExpiryScheduler
import com.ralneto.datingapp.matching.MatchManager
import com.ralneto.datingapp.location.LocationManager
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.engine.notifications.NotificationManager
import com.ralneto.datingapp.engine.questions.QuestionProvider
import com.ralneto.datingapp.reporting.UserReporter
import com.ralneto.datingapp.engine.room.DBProvider
import com.ralneto.datingapp.subscription.SubscriptionManager
import com.ralneto.datingapp.engine.supermatch.SupermatchManager
import com.ralneto.datingapp.user.SettingsManager
import com.ralneto.datingapp.user.UserManager
import com.ralneto.datingapp.image.ImageProvider
import com.ralneto.datingapp.image.StorageProvider
import com.ralneto.datingapp.likes.WhoLikesMeManager

/**
 * The Engine object is the core of the backend. It ties together all the backend components that
 * solely handle their own concern (example: authentication, location, data storage).
 */
class Engine(api: ApiProvider,
             locationManager: LocationManager,
             questionProvider: QuestionProvider,
             imageDownloader: ImageProvider,
             storageProvider: StorageProvider,
             dbProvider: DBProvider,
             chatManager: ChatManager,
             storeManager: StoreManager,
             analyticsManager: AnalyticsProvider) : DBProvider.DBListener {

    val questionProvider: QuestionProvider
    val imageDownloader: ImageProvider
    val chatManager: ChatManager
    val subscriptionManager: SubscriptionManager
    val supermatchManager: SupermatchManager
    val notificationManager: NotificationManager
    val authManager: AuthenticationManager
    val userManager: UserManager
    val matchManager: MatchManager
    val discoverySettingsManager: DiscoverySettingsManager
    val matchEngine: MatchEngine
    val settingsManager: SettingsManager
    val reportManager: UserReporter
    val whoLikesMe: WhoLikesMeManager
    /**
     * Kept only so checkIsInitialised can ask whether the database is open.
     */
    private val dbProvider: DBProvider
    /**
     * Holds listeners that are waiting for readiness; it is emptied once they have been notified.
     */
    private val initialisationListeners:MutableList<InitializationListener>
    /**
     * Written only in checkIsInitialised, so it mirrors dbProvider.isOpen() as of the last
     * onDatabaseOpened callback.
     */
    private var initialised:Boolean = false




    /**
     * Order matters here. Each manager takes ones built above it; for example, authManager needs
     * supermatchManager, subscriptionManager, chatManager and notificationManager. Kotlin rejects
     * reading a val before it is assigned, so reordering these lines breaks the build.
     */
    init {
        this.questionProvider = questionProvider
        this.imageDownloader = imageDownloader
        this.dbProvider = dbProvider
        this.chatManager = chatManager
        // Created before open() so that onDatabaseOpened has a list to walk whenever the callback
        // arrives.
        this.initialisationListeners = ArrayList()

        subscriptionManager = SubscriptionManager(api, storeManager, analyticsManager)
        supermatchManager = SupermatchManager(api, storeManager, analyticsManager)
        notificationManager = NotificationManager(api, chatManager)
        authManager = AuthenticationManager(api, storeManager, supermatchManager, subscriptionManager, chatManager, notificationManager)
        userManager = UserManager(api, authManager, this.imageDownloader, storageProvider)
        matchManager = MatchManager(api, authManager, MatchExpiryScheduler(), chatManager)
        discoverySettingsManager = DiscoverySettingsManager(api, this.dbProvider, userManager)
        matchEngine = MatchEngine(api, locationManager, authManager, matchManager, supermatchManager, discoverySettingsManager, this.imageDownloader)
        settingsManager = SettingsManager(api, notificationManager)
        reportManager = UserReporter(api)
        whoLikesMe = WhoLikesMeManager(api, matchManager)

        // Registered only after every manager exists. The chatManager and locationManager passed
        // in from outside also receive auth events.
        authManager.registerAuthDelegate(locationManager)
        authManager.registerAuthDelegate(discoverySettingsManager)
        authManager.registerAuthDelegate(subscriptionManager)
        authManager.registerAuthDelegate(supermatchManager)
        authManager.registerAuthDelegate(notificationManager)
        authManager.registerAuthDelegate(chatManager)

        // Init database
        this.dbProvider.registerListener(this)
        // Comes after registerListener(this) so that the opened event can reach checkIsInitialised
        // on this engine.
        this.dbProvider.open()
    }

    val isInitialised: Boolean
        get() = initialised

    /**
     * Returns the result of ArrayList.add, which is always true. The same listener added twice is
     * stored and notified twice.
     */
    fun registerInitListener(listener: InitializationListener): Boolean {
        return initialisationListeners.add(listener)
    }

    /**
     * This callback is the only path that updates the initialised flag.
     */
    override fun onDatabaseOpened() {
        checkIsInitialised()
    }

    /**
     * If isOpen() returns false, initialised is set back to false and the listeners stay queued
     * until a later onDatabaseOpened call.
     */
    private fun checkIsInitialised() {
        initialised = dbProvider.isOpen()
        if (initialised) {
            for (listener in initialisationListeners) {
                listener.onInitialised()
            }
            // Cleared after the loop so that each queued listener is called exactly once per
            // successful check.
            initialisationListeners.clear()
        }
    }


    companion object {
        /**
         * Set once in RalneToApplication.onCreate; reading it before then throws.
         */
        lateinit var shared: Engine
    }

    /**
     * Utility interface to observe if engine has been sufficiently initialised
     */
    interface InitializationListener {

        /**
         * Called when the engine is permitted to use and access local db state
         */
        fun onInitialised()
    }

}
