package com.ralneto.datingapp.likes

import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.matching.MatchManager
import com.ralneto.datingapp.matching.MatchesCallback
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient

/**
 * The users who liked the user and wait for an answer. The server answers the whole list on each
 * request, and the listener gets it whole.
 */
class WhoLikesMeManager(private val api: ApiClient, private val matchManager: MatchManager) {

    /**
     * Only one listener: a second setListener replaces the first.
     */
    private var listener: MatchesCallback? = null

    fun setListener(listener: MatchesCallback) {
        this.listener = listener
    }

    fun requestMore() {
        api.getLikes(object : ApiCallback<List<PotentialMatch>> {
            override fun onSuccess(response: List<PotentialMatch>?) {
                // A null body reaches the listener as an empty list, never as an error.
                listener?.onSuccess(response ?: listOf())
            }

            override fun onError(error: Error) {
                // Nothing here is retried. The caller calls requestMore again.
                listener?.onError(error)
            }

            override fun onComplete() {}
        })
    }

    /**
     * One liker fewer waits: the likes preview of the match queue is fetched again.
     */
    fun onProfileHandled() {
        matchManager.refreshMatches()
    }
}
