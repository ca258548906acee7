package com.ralneto.datingapp.matching

import android.arch.lifecycle.Observer
import android.location.Location
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.location.LocationManager
import com.ralneto.datingapp.engine.models.DiscoverySettings
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.engine.networking.RequestCallback
import com.ralneto.datingapp.engine.networking.models.MatchResponse
import com.ralneto.datingapp.engine.networking.models.MatchResult
import com.ralneto.datingapp.engine.supermatch.SupermatchManager
import com.ralneto.datingapp.engine.util.DateParser
import com.ralneto.datingapp.image.ImageProvider
import com.ralneto.datingapp.ui.util.AgeHelper
import com.ralneto.datingapp.ui.util.HeightHelper

/**
 * This class manages the potential matches that are requested from the server
 * Calls the API to request a set of potential matches using the discovery settings
 * Keeps track of the users that have already been shown until the result for them has been answered
 * This class enables clients to register for updates when new potential matches are available
 */
class MatchEngine(
    private val api: ApiProvider,
    private val locationManager: LocationManager,
    authManager: AuthenticationManager,
    private val matchManager: MatchManager,
    private val supermatchManager: SupermatchManager,
    private val discoverySettings: DiscoverySettingsManager,
    private val imageDownloader: ImageProvider
)
    : AuthenticationManager.AuthenticationListener {

    //--------------------------MARK: - Members -----------------------------

    //Stores list of matches that have already been seen
    private val seenMatches : ArrayList<PotentialMatch> = ArrayList()
    private var listeners : ArrayList<MatchEngineListener> = ArrayList()
    //Stores list of match que
    var matchQueue : ArrayList<PotentialMatch> private set

    init {
        // Assigned before the settings observer is registered, because observeForever can deliver
        // a current value at once and that path replaces the queue.
        this.matchQueue = ArrayList()
        authManager.registerAuthDelegate(this)

        // observeForever is never removed, so the engine stays subscribed for as long as the
        // settings object lives; a null value clears all state instead of refetching.
        discoverySettings.settings.observeForever(object : Observer<DiscoverySettings?> {
            override fun onChanged(settings: DiscoverySettings?) {
                if (settings == null) {
                    this@MatchEngine.clear()
                } else {
                    //Reset the queue
                    //Discovery settings updated (changes are an update or for the first time)
                    this@MatchEngine.onDiscoverySettingsChange()
                }
            }

        })
    }

    //−−−−−−−−−−−−−−−−−−−−−−− MARK: - CALLBACKS −−−−−−−−−−−−−−−−−−−−−−−−−
    // A getter, not a field: the settings observer in init can request matches before fields
    // declared below it are set.
    private val updateCallback get() = object : RequestCallback<List<PotentialMatch>?> {
        override fun onSuccess(response: List<PotentialMatch>?) {
            if (response == null){
                listeners.forEach { it.onMatchesFailed() }
                return
            }

            //Filter it out so that we don't add anything that is already in our match queue
            val matches = ArrayList<PotentialMatch>()
            response.forEach {
                // Deduplication uses PotentialMatch equality, and only against the queue; a
                // profile in seenMatches awaiting its like result can still be added again.
                if (!this@MatchEngine.matchQueue.contains(it)) {
                    matches.add(it)
                }
            }

            // An empty filtered result tells listeners there is nothing new, while a null response
            // is treated as a failure.
            if (!matches.isEmpty()){
                this@MatchEngine.matchQueue.addAll(matches)
                preloadImagesForFirstUsers()

                listeners.forEach { it.onMatchesUpdated() }
            } else {
                listeners.forEach { it.onNoNewMatches() }
            }
        }

        override fun onError(error: Error) {
            listeners.forEach { it.onMatchesFailed() }
        }

        override fun onComplete() {}

    }

    //−−−−−−−−−−−−−−−−−−−−−−− MARK: - Image Preloading −−−−−−−−−−−−−−−−−−−−−−−−−
    /**
     * Preloads the profile pictures of the users at the top of the queue
     */
    private fun preloadImagesForFirstUsers(){
        //Consider using a deeper buffer
        val urls = matchQueue //Only preload the first 3 items
            .take(3)
            .map { it.profile.profilePicture }

        imageDownloader.preloadImages(urls)
    }

    private fun onDiscoverySettingsChange() {
        // A new list replaces the old one, so a copy obtained earlier through matchQueue keeps the
        // stale entries.
        matchQueue = ArrayList()
        updateMatches()
        // Listeners hear of the reset right after the fetch is started, before any new matches
        // arrive.
        listeners.forEach { it.onMatchQueueReset() }
    }

    /**
     * Indicates that an interested party wants to receive updates when the engine has new matches
     */
    fun registerListener(listener: MatchEngineListener) = listeners.add(listener)
    /**
     * Indicates that an interested party wants to stop receiving updates
     */
    fun unregisterListener(listener: MatchEngineListener) = listeners.remove(listener)

    /**
     * Returns the first match in the queue without removing it. If the queue is empty, null is returned
     */
    fun getNextMatch() : PotentialMatch? = matchQueue.firstOrNull()

    //Requests the current location and then the potential matches around it
    fun updateMatches() {
        // Only the permission exception is turned into a listener callback; any other exception
        // from requestLocation propagates to the caller.
        try {
            locationManager.requestLocation(object : LocationManager.LocationListener {
                override fun onLocationReceived(location: Location) {
                    this@MatchEngine.requestMatches(location)
                }

                override fun onLocationUnavailable() {
                    listeners.forEach { it.onLocationUnavailable() }
                }
            })
        } catch (e : LocationManager.NoPermissionException) {
            listeners.forEach { it.onLocationPermissionDenied() }
        }
    }

    /**
     * Returns a one-time use delegate that the match engine will pass the match information to
     * This is to update the match engine's queue (e.g. request more matches, etc.)
     */
    private fun getMatchResponseDelegate(potentialMatch : PotentialMatch, like: LikeResponse)
    : RequestCallback<MatchResponse?> {
        return object : RequestCallback<MatchResponse?> {
            override fun onSuccess(response: MatchResponse?) {
                // A null response leaves the profile in seenMatches and requests nothing more.
                if (response == null) return

                // The supermatch is consumed only once the server has answered, so a failed submit
                // never uses one up.
                if (like == LikeResponse.SuperMatch) {
                    this@MatchEngine.supermatchManager.consumeSupermatch()
                }

                when (response.hasMatched) {
                    MatchResult.Matched -> {
                        //unwrapping for optionals
                        val twilioChatChannelSid = response.twilioChatChannelSid!!
                        val createdUtc = response.createdUtc!!
                        val matchDate = DateParser.parse(createdUtc)
                        val expiryDate = response.expiryUtc?.let {
                            DateParser.parse(it)
                        }
                        //Create the match data and hand it to the match manager
                        val match = MatchProfileData(profile = potentialMatch.profile,
                                                                expiry = expiryDate,
                                                                created = matchDate,
                                                                chatId = twilioChatChannelSid,
                                                                isSuperMatch = response.isSuperMatch!!)
                        this@MatchEngine.matchManager.addMatch(match)
                        //Clear the seen match
                        lastSeenProfile = null
                    }
                    else -> {
                        // lastSeenProfile is set only when this profile is still the latest swipe,
                        // so a late answer for an earlier swipe cannot overwrite a newer one.
                        if (seenMatches.lastOrNull() == potentialMatch
                                && like != LikeResponse.SuperMatch) {
                            lastSeenProfile = potentialMatch
                        }
                    }
                }

                // Success and error both drop the profile from seenMatches and refetch, so every
                // submitted like triggers one new request.
                this@MatchEngine.seenMatches.remove(potentialMatch)
                //Fetch more potential matches
                this@MatchEngine.updateMatches()
            }

            override fun onError(error: Error) {
                this@MatchEngine.seenMatches.remove(potentialMatch)
                this@MatchEngine.updateMatches()
            }

            override fun onComplete() {}
        }
    }

    //−−−−−−−−−−−−−−−−−−−−−−− MARK: - NETWORKING −−−−−−−−−−−−−−−−−−−−−−−−−
    /**
     * Should be called whenever an update of new matches is about to take place
     * Requests potential matches from the server then it is added to the match queue
     */
    private fun requestMatches(location: Location){
        val lat = location.latitude
        val lon = location.longitude

        // With no settings loaded the request is skipped silently and no listener is told.
        val discoverySettings = discoverySettings.settings.value ?: return

        this.api.getPotentialMatches(lat = lat,
                lon = lon,
                maxDistance = discoverySettings.searchMaxDistance,
                minAge = if (discoverySettings.minAge == AgeHelper.minAge) null else discoverySettings.minAge,
                maxAge = if (discoverySettings.maxAge == AgeHelper.maxAge) null else discoverySettings.maxAge,
                interestedIn = discoverySettings.interestedIn.option,
                minHeight = if (discoverySettings.minHeight == HeightHelper.minHeight) null else discoverySettings.minHeight,
                maxHeight = if (discoverySettings.maxHeight == HeightHelper.maxHeight) null else discoverySettings.maxHeight,
                intent = discoverySettings.intent.option,
                callback = this@MatchEngine.updateCallback)
    }

    /**
     * Makes a server request and updates our local queue and seen queue
     */
    fun setResultForMatch(profile: PotentialMatch, like: LikeResponse) {
        // The profile leaves the queue before the server answers, so getNextMatch moves on at
        // once.
        this.matchQueue.remove(profile)
        this.seenMatches.add(profile)

        // After the removal, the next three profiles are now at the head of the queue, so their
        // pictures are preloaded.
        preloadImagesForFirstUsers()

        // A dislike can be offered as the last seen profile right away; any other choice clears it
        // until the server's result arrives.
        lastSeenProfile = if (like == LikeResponse.Dislike) profile else null
        val callback = this.getMatchResponseDelegate(potentialMatch = profile, like = like)
        this.api.submitLike(profile, like, callback)
    }

    /**
     * The last seen profile that was passed on; listeners are notified whenever it changes
     */
    var lastSeenProfile : PotentialMatch? = null
        get() = field
        /**
         * Every assignment notifies listeners, even when the value is unchanged.
         */
        private set(value) {
            field = value
            listeners.forEach { it.onLastSeenProfileChanged() }
        }

    /**
     * Listeners are told only of the lastSeenProfile change, not that the queue was emptied.
     */
    fun clear() {
        seenMatches.clear()
        matchQueue.clear()
        lastSeenProfile = null
    }

    override fun onLogout(reason: AuthenticationManager.LogoutReason) = this.clear()
}
