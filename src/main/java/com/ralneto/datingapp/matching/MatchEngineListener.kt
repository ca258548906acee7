package com.ralneto.datingapp.matching

/**
 * Hears MatchEngine's queue of potential matches change.
 */
interface MatchEngineListener {
    /**
     * No callback carries data; each only signals a change of state.
     */
    fun onMatchesUpdated()
    fun onNoNewMatches()
    fun onMatchesFailed()
    fun onMatchQueueReset()
    fun onLocationUnavailable()
    fun onLocationPermissionDenied()
    fun onLastSeenProfileChanged()
}
