/*
 * Connects the chat layer to the Twilio chat client. connect stores the JWT, which creates an
 * AccessManager and then, asynchronously, a ChatClient whose listener turns channel events into
 * ChatManager notifications. New tokens come from the ApiClient, requested by checkConnected or by
 * the AccessManager's expiry callbacks, and return through refreshCallback into setToken. Logout
 * shuts down the client and clears the client, the access manager and the token.
 */
package com.ralneto.datingapp.chat2

import android.content.Context
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.chat.definition.ChatManager
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.engine.networking.models.TwilioRefreshResponse
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient
import com.twilio.accessmanager.AccessManager
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.Message

/**
 * Chat manager backed by the Twilio chat client. The access token is kept up to date through an AccessManager.
 */
class TwilioChatManager(
    private val context: Context,
    private val api: ApiClient) : ChatManager(), AccessManager.Listener{

    // region Private properties

    private var chatClient: ChatClient? = null
    private var accessManager : AccessManager? = null
    /**
     * Last token passed to setToken; createChatClient reads it, so it must be set before that
     * call.
     */
    private var token : String? = null

    // endregion

    // region Connection Handling
    override fun connect(token: String) {
        setToken(token)
    }

    /**
     *
     * Requests a new Twilio token when the current one has expired.
     */
    override fun checkConnected() {
        // A refresh is requested only when an AccessManager exists and reports expiry. With none,
        // nothing happens, and a NullPointerException thrown during the check also triggers a
        // refresh.
        try {
            accessManager?.apply {
                if(isTokenExpired()) {
                    api.refreshTwilioToken(refreshCallback)
                }
            }
        } catch (npe: NullPointerException) {
            api.refreshTwilioToken(refreshCallback)
        }
    }

    /**
     * Shared by every refresh path: a successful response feeds the new chat JWT into setToken,
     * which updates both the access manager and the client. A null body is ignored.
     */
    private val refreshCallback = object : ApiCallback<TwilioRefreshResponse> {
        override fun onComplete() {}
        override fun onError(error: Error) {
        }
        override fun onSuccess(item: TwilioRefreshResponse?) {
            item?.let {
                setToken(it.twilioChatJwtToken)
            }
        }
    }

    /**
     * Both push-token calls do nothing until asynchronous client creation has finished.
     */
    override fun registerPushToken(token: String) {
        chatClient?.registerFCMToken(token, null)
    }
    override fun unregisterPushToken(token: String) {
        chatClient?.unregisterFCMToken(token, null)
    }


    /**
     * The client is shut down and the access manager disposed before their references are dropped.
     * setToken(null) only clears the token, so nothing is recreated.
     */
    private fun disconnect() {
        chatClient?.shutdown()
        accessManager?.dispose()

        accessManager = null
        setChatClient(null)
        setToken(null)
    }
    // endregion

    // region AuthenticationListener
    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        disconnect()
    }
    // endregion

    // region Data Retrieval
    override fun getConversationForMatch(match: MatchProfileData): Conversation? {
        // Null when no client exists yet or no subscribed channel's sid equals match.chatId.
        return chatClient?.let { client ->
            val identity = client.myIdentity
            client.channels.subscribedChannels.find { chatChannel ->
                chatChannel.sid == match.chatId
            }?.let { chatChannel ->
                TwilioConversation(chatChannel, match, identity)
            }
        }
    }
    // endregion

    // region AccessManager Listener
    override fun onTokenExpired(manager: AccessManager?) {
        api.refreshTwilioToken(refreshCallback)
    }
    override fun onError(manager: AccessManager, errorMessage: String) {}
    override fun onTokenWillExpire(manager: AccessManager?) {
        api.refreshTwilioToken(refreshCallback)
    }
    // endregion

    private val chatClientListener = object : TwilioChatClientAdapter() {
        // LAST_MESSAGE and ATTRIBUTES changes both go through handleNewMessage, which decides
        // between sent and received. A new last consumed index means the read status changed.
        // Other reasons, and channels without a sid, are dropped.
        override fun onChannelUpdated(channel: Channel?, reason: Channel.UpdateReason?) {
            channel?.sid?.let { channelId ->
                when(reason) {
                    Channel.UpdateReason.LAST_MESSAGE -> { handleNewMessage(channelId) }
                    Channel.UpdateReason.ATTRIBUTES -> { handleNewMessage(channelId) }
                    Channel.UpdateReason.LAST_CONSUMED_MESSAGE_INDEX ->
                        notifyChatUpdated(channelId, ChatManager.ChatListener.Reason.UPDATE_READ_STATUS)
                    else -> {}
                }
            }
        }

        override fun onChannelAdded(channel: Channel?) {
            channel?.sid?.let { notifyChatAdded(it) }
        }
        override fun onChannelDeleted(channel: Channel?) {
            channel?.sid?.let { notifyChatRemoved(it) }
        }

        // Only COMPLETED reaches the connection listeners.
        override fun onClientSynchronization(status: ChatClient.SynchronizationStatus?) {
            if(status == ChatClient.SynchronizationStatus.COMPLETED)
                notifySyncComplete()
        }
    }

    /**
     * Fetches the channel's last message asynchronously and compares its author with the identity
     * captured beforehand. A match gives NEW_MESSAGE_SENT and anything else NEW_MESSAGE_RECEIVED.
     * Nothing is sent if the channel isn't subscribed or the message is null.
     */
    private fun handleNewMessage(channelId: String) {
        val identity = chatClient?.myIdentity
        chatClient?.channels?.subscribedChannels?.find {
            it.sid == channelId
        }?.let {
            it.messages.getMessageByIndex(it.lastMessageIndex, object : CallbackListener<Message>() {
                override fun onSuccess(message: Message?) {
                    message?.let { message ->
                        if(message.author == identity) {
                            notifyChatUpdated(channelId, ChatManager.ChatListener.Reason.NEW_MESSAGE_SENT)
                        } else {
                            notifyChatUpdated(channelId, ChatManager.ChatListener.Reason.NEW_MESSAGE_RECEIVED)
                        }
                    }
                }
            })
        }
    }

    // region Private Methods

    private fun setToken(token: String?) {
        this.token = token

        // A null token stops here, so disconnect can clear state without building a new access
        // manager or client.
        if(token != null) {
            accessManager?.updateToken(token) ?: run {
                accessManager = AccessManager(token, this)
            }
            // An existing client only receives the new token; otherwise a new client is built.
            chatClient?.updateToken(token, null) ?: run {
                createChatClient()
            }
        }
    }

    /**
     * chatClient stays null until onSuccess installs the client and tells the connection listeners
     * it has connected.
     */
    private fun createChatClient() {
        token?.let { token ->
            ChatClient.create(context, token, ChatClient.Properties.Builder().createProperties(), object : CallbackListener<ChatClient>() {
                override fun onSuccess(chatClient: ChatClient?) {
                    this@TwilioChatManager.setChatClient(chatClient)
                    notifyConnected()
                }
            })
        }
    }

    /**
     * Every client installed here gets the channel listener; null just clears the field.
     */
    private fun setChatClient(chatClient: ChatClient?) {
        this.chatClient = chatClient
        chatClient?.setListener(chatClientListener)
    }
    // endregion
}
