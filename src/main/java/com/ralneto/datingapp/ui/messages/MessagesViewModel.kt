/*
 * Serves match and conversation data from engine.matchManager to the messages screen as LiveData.
 * On creation it builds a combined match queue from the manager's current data, posts the match
 * state, registers a listener and asks for a refresh. Each successful refresh rebuilds the queue
 * and posts both states, and a failure posts GetMatchesFailed. The listener is removed in
 * onCleared. Reporting a user unmatches that user's conversation once the report succeeds.
 */
package com.ralneto.datingapp.ui.messages

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.ui.messages.MatchDataListener
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData
import com.ralneto.datingapp.engine.models.matching.WhoLikesMePreview
import com.ralneto.datingapp.reporting.ReportListener
import com.ralneto.datingapp.ui.messages.matchqueue.MatchQueueAdapter.MatchQueueElement
import com.ralneto.datingapp.ui.util.engine

class MessagesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Rebuilds the queue before posting states, because updateMatchesState reads
     * combinedMatchQueue.
     */
    private val matchDataListener = object : MatchDataListener() {

        override fun onSuccess() {
            combineMatchQueueItems()
            updateMatchesState()
            // postValue can be called from any thread, so these callbacks may arrive off the main
            // thread.
            messageState.postValue(if (conversations.isNotEmpty()) MessagesState.MessagesAvailable else MessagesState.MessagesEmpty)
        }

        override fun onError(error: Error) {
            matchState.postValue(MatchState.GetMatchesFailed(error))
        }

    }

    /**
     * These getters query the manager again on every access instead of keeping their own copy.
     */
    private val likes: WhoLikesMePreview?
        get() = engine.matchManager.whoLikesMePreview()

    private val matchQueue: List<Conversation>
        get() = engine.matchManager.matchQueue()

    private val superMatches: List<PotentialSuperMatchProfileData>
        get() = engine.matchManager.superMatches()


    /**
     * Must run after combineMatchQueueItems, or it reports on a stale queue.
     */
    private fun updateMatchesState() {
        matchState.postValue(if (combinedMatchQueue.isNotEmpty()) MatchState.MatchesAvailable else MatchState.MatchesEmpty)
    }

    val conversations: List<Conversation>
        get() = engine.matchManager.conversations()

    /**
     * Undoes the addListener call in init, so the manager stops calling this ViewModel once it is
     * cleared.
     */
    override fun onCleared() {
        engine.matchManager.removeListener(matchDataListener)
    }

    fun hasSubscription() = engine.subscriptionManager.hasSubscription.value

    /**
     * Orders the queue as likes preview, then super matches, then queued conversations. For
     * example, a preview with total 3, 2 super matches and 4 queued conversations give 7 items,
     * with the preview at index 0.
     */
    private fun combineMatchQueueItems() {
        val items = mutableListOf<MatchQueueElement>()

        // The likes preview is only shown when someone has liked the user
        likes?.let {
            if (it.total > 0) {
                items += it
            }
        }

        items += superMatches
        items += matchQueue
        // Replaces the whole list instead of changing the old one in place.
        combinedMatchQueue = items
    }

    var matchState: MutableLiveData<MatchState> = MutableLiveData()

    var messageState: MutableLiveData<MessagesState> = MutableLiveData()
    var combinedMatchQueue: List<MatchQueueElement> = emptyList()
        private set

    /**
     * Runs after the property initializers above, so the LiveData fields and the listener already
     * exist. The listener is added before refreshing so that the refresh result reaches it.
     */
    init {
        combineMatchQueueItems()
        updateMatchesState()
        engine.matchManager.addListener(matchDataListener)
        engine.matchManager.refreshMatches()
    }

    fun updateMatches() {
        engine.matchManager.refreshMatches()
    }

    fun unmatchUser(user: Conversation) {
        engine.matchManager.unmatch(user)
    }

    fun reportUser(userID: Int, reason: ReportReason) {
        engine.reportManager.reportUser(
            userID, reason, object : ReportListener {
                override fun onSuccess() {
                    // Unmatches only the first conversation whose profile id equals userID. If no
                    // conversation has that id, it does nothing.
                    conversations.firstOrNull { it.match.profile.id == userID }?.let {
                        unmatchUser(
                            it
                        )
                    }
                }

                override fun onError(error: Error) {
                    Log.e("MainGameProfileFragment", "error: " + error.message)
                }
            }
        )
    }


    sealed class MatchState {
        class GetMatchesFailed(error: Error) : MatchState()
        object MatchesAvailable : MatchState()
        object MatchesEmpty : MatchState()
    }

    sealed class MessagesState {
        object MessagesAvailable : MessagesState()
        object MessagesEmpty : MessagesState()
    }

}
