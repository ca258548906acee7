package com.ralneto.datingapp.ui.maingame

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.chat.definition.ChatManager
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.matching.MatchEngineListener
import com.ralneto.datingapp.reporting.ReportListener
import com.ralneto.datingapp.ui.messages.MatchDataListener
import com.ralneto.datingapp.ui.util.engineOf

/**
 * The swipe game over the engine's queue of potential matches: the profile on show (the head of the
 * queue, or the one passed on before it), and the count of unread conversations for the tab bar,
 * counted again on each chat event, on the chat client's sync and on each change of the matches.
 */
class MainGameViewModel(application: Application) : AndroidViewModel(application), MatchEngineListener,
    ChatManager.ChatListener, ChatManager.ChatConnectionListener {

    sealed class GameState {
        object Loading : GameState()
        /**
         * A new instance per profile shown; MainGameFragment relies on that to swap the screen.
         */
        class ShowMatch(private val match: PotentialMatch) : GameState() {
            fun match() = match
        }
        object NoMatches : GameState()
        object NoLocation : GameState()
        object Failed : GameState()
    }

    private val matchEngine = engineOf(this).matchEngine
    private val state = MutableLiveData<GameState>()
    private val previousAvailable = MutableLiveData<Boolean>()
    val unreadMessageCount = MutableLiveData<Int>()
    private val matchDataListener = object : MatchDataListener() {
        override fun onSuccess() = countUnread()

        override fun onError(error: Error) {}
    }

    /**
     * Listeners are registered before the first read, so events during setup reach this model.
     */
    init {
        matchEngine.registerListener(this)
        engineOf(this).chatManager.registerChatListener(this)
        engineOf(this).chatManager.registerChatConnectionListener(this)
        engineOf(this).matchManager.addListener(matchDataListener)
        onLastSeenProfileChanged()
        countUnread()
        showNextMatch()
        // The queue is refreshed only when it is empty at start.
        if (matchEngine.getNextMatch() == null) matchEngine.updateMatches()
    }

    override fun onCleared() {
        matchEngine.unregisterListener(this)
        engineOf(this).matchManager.removeListener(matchDataListener)
    }

    fun gameState(): LiveData<GameState> = state

    fun canGoBack(): LiveData<Boolean> = previousAvailable

    private fun showNextMatch() {
        // An empty queue shows Loading, not NoMatches; the engine's answer later replaces it
        // through showIfWaiting.
        state.value = matchEngine.getNextMatch()?.let { GameState.ShowMatch(it) } ?: GameState.Loading
    }

    // A new queue or an answer from the server only replaces a waiting or empty screen, never a
    // profile on show.
    private fun showIfWaiting(noMatch: GameState) {
        if (state.value !is GameState.ShowMatch) {
            state.value = matchEngine.getNextMatch()?.let { GameState.ShowMatch(it) } ?: noMatch
        }
    }

    fun sendLikeResponse(response: LikeResponse) {
        (state.value as? GameState.ShowMatch)?.let {
            // The result is set first; showNextMatch then reads the queue's head again.
            matchEngine.setResultForMatch(it.match(), response)
            showNextMatch()
        }
    }

    fun showPreviousProfile() {
        // One step back only: the button is switched off until onLastSeenProfileChanged reports
        // another profile.
        matchEngine.lastSeenProfile?.let {
            state.value = GameState.ShowMatch(it)
            previousAvailable.value = false
        }
    }

    /**
     * A reported profile is passed on once the report is in.
     */
    fun reportUser(reason: ReportReason) {
        // The profile is captured now, because the report answers later.
        val match = (state.value as? GameState.ShowMatch)?.match() ?: return
        engineOf(this).reportManager.reportUser(match.profile.id, reason, object : ReportListener {
            override fun onSuccess() {
                // The dislike is sent only if the reported profile is still on show; if the user
                // has moved on, nothing is sent.
                if ((state.value as? GameState.ShowMatch)?.match() == match) sendLikeResponse(LikeResponse.Dislike)
            }

            override fun onError(error: Error) {}
        })
    }

    override fun onMatchesUpdated() = showIfWaiting(GameState.Loading)

    override fun onNoNewMatches() = showIfWaiting(GameState.NoMatches)

    override fun onMatchesFailed() = showIfWaiting(GameState.Failed)

    /**
     * A reset always clears the screen, even a profile on show, unlike showIfWaiting.
     */
    override fun onMatchQueueReset() {
        state.value = GameState.Loading
    }

    override fun onLocationUnavailable() = showIfWaiting(GameState.NoLocation)

    override fun onLocationPermissionDenied() = showIfWaiting(GameState.NoLocation)

    override fun onLastSeenProfileChanged() {
        previousAvailable.value = matchEngine.lastSeenProfile != null
    }

    private fun countUnread() {
        val matchManager = engineOf(this).matchManager
        // Queue entries and conversations are counted together: e.g. 2 unread in the queue and 3
        // unread conversations give 5.
        unreadMessageCount.value = (matchManager.matchQueue() + matchManager.conversations()).count { it.isUnread }
    }

    override fun onChatUpdated(chatId: String, reason: ChatManager.ChatListener.Reason) = countUnread()

    override fun onChatAdded(chatId: String) = countUnread()

    override fun onChatRemoved(chatId: String) = countUnread()

    override fun onConnected() {}

    override fun onSyncComplete() = countUnread()
}
