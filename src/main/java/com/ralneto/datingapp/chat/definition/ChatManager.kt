package com.ralneto.datingapp.chat.definition

import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.chat.MatchNotificationListener
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import java.util.ArrayList

/**
 * Base class for the chat module of the application. It keeps track of chat and connection listeners,
 * notifies them of changes and looks up the conversation that belongs to a match.
 */
abstract class ChatManager : AuthenticationManager.AuthenticationListener {

    // region Listeners

    interface ChatListener {
        /*
         * Event that fires when a chat has been updated
         * @param chatId ID of the chat that has changed
         * @param reason Callback reason describing more of what has changed
         */
        fun onChatUpdated(chatId: String, reason: Reason)
        /*
         * Event that fires when a chat is added.
         * @param chatId ID of the chat that has changed
         */
        fun onChatAdded(chatId: String)
        /*
         * Event that fires when a chat is removed.
         * @param chatId ID of the chat that has changed
         */
        fun onChatRemoved(chatId: String)

        /**
         * Tells listeners what kind of change caused an onChatUpdated call.
         */
        enum class Reason {
            /**
             * The callback came from a detection of a new message received from the remote user.
             */
            NEW_MESSAGE_RECEIVED,
            /**
             * The callback came from a detection of a new message sent from this device.
             */
            NEW_MESSAGE_SENT,
            /**
             * The callback came from a detection of a change in the message read status.
             */
            UPDATE_READ_STATUS,
            /**
             * The callback came from a detection of a change in one of the meta data fields
             */
            META_DATA
        }
    }

    /**
     * Callbacks for the chat client's connection lifecycle; onSyncComplete may follow onConnected.
     */
    interface ChatConnectionListener {
        /*
         * Event that fires when the chat client has connected.
         */
        fun onConnected()

        /*
         * Event that fires when the chat client has finished synchronizing.
         */
        fun onSyncComplete()
    }

    // endregion

    // region Private variables

    private val chatConnectionListeners = ArrayList<ChatConnectionListener>()
    /**
     * Listeners are never removed and duplicates are kept, so a listener registered twice is
     * notified twice.
     */
    private val chatListeners = ArrayList<ChatListener>()
    private val matchNotificationListeners = ArrayList<MatchNotificationListener>()
    private var appActive = false

    // endregion

    // region Connection Handling

    /**
     * Will connect to the chat server.
     *
     * @param [token] This is the JWT token needed to connect to the remote service.
     */
    abstract fun connect(token: String)

    /**
     * Registers a push token with the chat service so this device receives message notifications.
     */
    abstract fun registerPushToken(token: String)

    /**
     * Removes a push token registered earlier with registerPushToken.
     */
    abstract fun unregisterPushToken(token: String)

    /**
     * Listeners are notified in registration order, on whatever thread calls the notify methods.
     */
    fun registerChatConnectionListener(listener: ChatConnectionListener) {
        chatConnectionListeners.add(listener)
    }

    /**
     * Subclasses call this once their chat client is ready for use.
     */
    protected fun notifyConnected() {
        chatConnectionListeners.forEach { it.onConnected() }
    }

    /**
     * Subclasses call this when the chat client reports synchronization as completed.
     */
    protected fun notifySyncComplete() {
        chatConnectionListeners.forEach { it.onSyncComplete() }
    }

    /**
     * Checks whether the connection is still valid and refreshes it if needed.
     */
    abstract fun checkConnected()

    // endregion

    // region Data Retrieval

    fun registerChatListener(chatListener: ChatListener) {
        // Added listeners stay registered for the lifetime of this manager.
        chatListeners.add(chatListener)
    }

    /**
     * Forwards a chat change to every chat listener with the reason that caused it.
     */
    protected fun notifyChatUpdated(chatId: String, reason: ChatListener.Reason) {
        chatListeners.forEach { it.onChatUpdated(chatId, reason) }
    }
    /**
     * Fires after a new chat becomes known to the client.
     */
    protected fun notifyChatAdded(chatId: String) {
        chatListeners.forEach { it.onChatAdded(chatId) }
    }
    /**
     * Fires after a chat is no longer known to the client.
     */
    protected fun notifyChatRemoved(chatId: String) {
        chatListeners.forEach { it.onChatRemoved(chatId) }
    }

    /**
     * This will lookup the conversation that is associated with the given match. If there is no
     * conversation associated with the match, then null will be returned
     */
    abstract fun getConversationForMatch(match : MatchProfileData) : Conversation?
    // endregion

    // region New matches

    fun addListener(listener: MatchNotificationListener) {
        matchNotificationListeners.add(listener)
    }

    fun removeListener(listener: MatchNotificationListener) {
        matchNotificationListeners.remove(listener)
    }

    /**
     * Whether the app is in the foreground: only then is a new match handed to the listeners.
     */
    fun setAppActive(active: Boolean) {
        appActive = active
    }

    fun notifyMatch(notification: MatchNotification) {
        if (appActive) matchNotificationListeners.forEach { it.onMatchNotification(notification) }
    }
    // endregion
}
