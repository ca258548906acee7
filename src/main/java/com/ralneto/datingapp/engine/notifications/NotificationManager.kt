package com.ralneto.datingapp.engine.notifications

import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.chat.definition.ChatManager
import com.ralneto.datingapp.engine.networking.ApiProvider

/**
 * The device's push token: sent to the server after login, and registered with chat while
 * new-message notifications are on.
 */
class NotificationManager(private val api: ApiProvider, private val chatManager: ChatManager)
    : AuthenticationManager.AuthenticationListener, ChatManager.ChatConnectionListener {

    private var token: String? = null
    private var loggedIn = false
    private var newMessagesEnabled = false

    init {
        chatManager.registerChatConnectionListener(this)
    }

    /**
     * A new token from the push service.
     */
    fun updateToken(token: String) {
        this.token = token
        // A token that arrives after login is sent at once. Before login, onLoginComplete sends
        // it.
        if (loggedIn) onLoginComplete()
    }

    fun onLoginComplete() {
        loggedIn = true
        // Sent with no callback. onConnected then registers the token with chat if new-message
        // notifications are on.
        token?.let { api.setPushToken(it, null) }
        onConnected()
    }

    fun setNewMessagesEnabled(enabled: Boolean) {
        newMessagesEnabled = enabled
        // Turning notifications on registers through onConnected, so the same token check applies.
        token?.let { if (enabled) onConnected() else chatManager.unregisterPushToken(it) }
    }

    /**
     * Chat drops a token registered before it connects, so it is registered again here.
     */
    override fun onConnected() {
        token?.let { if (newMessagesEnabled) chatManager.registerPushToken(it) }
    }

    override fun onSyncComplete() {}

    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        // Unregistered from chat whatever newMessagesEnabled is. The token is kept for the next
        // login.
        token?.let { chatManager.unregisterPushToken(it) }
        loggedIn = false
    }
}
