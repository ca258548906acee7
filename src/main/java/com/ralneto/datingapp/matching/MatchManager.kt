/*
 * Registers itself with authManager and expiryScheduler at construction. It holds three pieces of
 * state, and each is replaced wholesale, never mutated in place. refreshMatches swaps all three
 * from one server response, while addMatch, remove and onTimeElapsed change only matches. Every
 * change to matches goes through onMatchesChanged, which schedules the earliest expiry and then
 * notifies every listener. A non-null expiry puts a match in matchQueue, and a null expiry puts it
 * in conversations.
 */
package com.ralneto.datingapp.matching

import android.os.Handler
import android.os.Looper
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.chat.definition.ChatManager
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.engine.models.matching.MatchesModel
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData
import com.ralneto.datingapp.engine.models.matching.WhoLikesMePreview
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.ui.messages.MatchDataListener
import com.ralneto.datingapp.ui.util.extensions.isInFuture

/**
 * The user's matches, super match offers and likes, from the server and from new matches. A new
 * match waits in the queue until a message is sent; until then it has an expiry, after which it
 * is dropped.
 */
class MatchManager(
    private val api: ApiProvider,
    authManager: AuthenticationManager,
    private val expiryScheduler: ExpiryScheduler,
    private val chatManager: ChatManager
) : AuthenticationManager.AuthenticationListener, ExpiryScheduler.ExpiryListener {

    /**
     * Each change builds a new list, so a list read earlier is never altered afterwards.
     */
    private var matches = listOf<MatchProfileData>()
    private var superMatches = listOf<PotentialSuperMatchProfileData>()
    private var whoLikesMe: WhoLikesMePreview? = null
    private val listeners = mutableListOf<MatchDataListener>()

    init {
        authManager.registerAuthDelegate(this)
        expiryScheduler.registerListener(this)
    }

    fun whoLikesMePreview() = whoLikesMe

    fun superMatches() = superMatches

    fun matchQueue() = conversationsOf(matches.filter { it.expiry != null })

    fun conversations() = conversationsOf(matches.filter { it.expiry == null })

    /**
     * Only the matches whose chat channel the chat client has.
     */
    private fun conversationsOf(list: List<MatchProfileData>) = list.mapNotNull { chatManager.getConversationForMatch(it) }

    fun addListener(listener: MatchDataListener) = listeners.add(listener)

    fun removeListener(listener: MatchDataListener) = listeners.remove(listener)

    fun refreshMatches() {
        api.getMatches(object : ApiCallback<MatchesModel> {
            override fun onSuccess(response: MatchesModel?) {
                // A null body is reported to listeners as an error, and the data already stored is
                // kept.
                response ?: return onError(Error("No matches in the response"))
                // All three fields are replaced together from one response.
                matches = response.matches
                superMatches = response.potentialSuperMatches
                whoLikesMe = response.whoLikesMe
                onMatchesChanged()
            }

            override fun onError(error: Error) {
                // On failure, listeners get onError, and neither the data nor the expiry schedule
                // changes.
                listeners.forEach { it.onError(error) }
            }

            override fun onComplete() {}
        })
    }

    fun addMatch(match: MatchProfileData) {
        // The match is appended as is, with no search for an entry already present.
        matches = matches + match
        onMatchesChanged()
        // Listeners hear the change before chat is told of the match.
        chatManager.notifyMatch(MatchNotification(match))
    }

    /**
     * Closes the match on the server and drops it here at once.
     */
    fun unmatch(conversation: Conversation) {
        // No callback is passed, so the local removal below happens whatever the server answers.
        api.unmatch(conversation.match.profile.id, null)
        remove(conversation)
    }

    fun remove(conversation: Conversation) {
        // Entries are matched by chat id, so every entry with that id is removed.
        matches = matches.filter { it.chatId != conversation.id }
        onMatchesChanged()
    }

    private fun onMatchesChanged() {
        // Only the earliest expiry is scheduled. For example, with expiries at 10:00 and 12:00,
        // 10:00 is scheduled first, and when onTimeElapsed drops that match, 12:00 is scheduled
        // next. With no expiries left, nothing new is scheduled here.
        matches.mapNotNull { it.expiry }.minOrNull()?.let { expiryScheduler.scheduleNext(it) }
        listeners.forEach { it.onSuccess() }
    }

    override fun onTimeElapsed() {
        // The scheduler calls back on a background thread, so the list change and the listener
        // calls are posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            // A match with no expiry is kept, and one whose expiry is no longer in the future is
            // dropped.
            matches = matches.filter { it.expiry?.isInFuture() ?: true }
            onMatchesChanged()
        }
    }

    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        matches = listOf()
        superMatches = listOf()
        whoLikesMe = null
        // Listeners are not notified here, so they see the cleared state on their next read.
        expiryScheduler.clear()
    }
}
