/*
 * Wraps a Twilio chat channel as a Conversation. Each SDK message passes through message(), which
 * marks it Sent when its author equals identity and Received otherwise. Adding the first
 * ConversationListener attaches one channel listener, which hands every new message to all current
 * listeners. loadMessages pages by message index. Loading the latest page moves the channel's last
 * consumed index forward, and isUnread compares against that index.
 */
package com.ralneto.datingapp.chat2

import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.chat.definition.Message
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ErrorInfo

/**
 * A match's conversation on its Twilio channel; identity is the user's, which tells sent messages
 * from received ones.
 */
class TwilioConversation(private val channel: Channel, match: MatchProfileData, private val identity: String?) : Conversation(match) {

    private val listeners = mutableListOf<ConversationListener>()

    /**
     * A missing consumed index counts as -1, so a single message at index 0 reads as unread; a
     * channel with no messages reads as false.
     */
    override val isUnread: Boolean
        get() = channel.lastMessageIndex?.let { it > (channel.messages.lastConsumedMessageIndex ?: -1) } ?: false

    override fun addListener(listener: ConversationListener) {
        // The channel is listened to once the conversation has a listener of its own.
        if (listeners.isEmpty()) channel.addListener(object : TwilioChannelAdapter() {
            override fun onMessageAdded(message: com.twilio.chat.Message) {
                // Works on a copy, so a listener can remove itself during the callback.
                listeners.toList().forEach { it.onNewMessage(message(message)) }
            }
        })
        listeners.add(listener)
    }

    override fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    /**
     * Loading the latest messages marks them read.
     */
    override fun loadMessages(before: Long?, count: Int, callback: (List<Message>?) -> Unit) {
        val messages = channel.messages
        val loaded = object : CallbackListener<List<com.twilio.chat.Message>>() {
            override fun onSuccess(result: List<com.twilio.chat.Message>) {
                // Only a load of the latest page marks messages read, up to the index of its last
                // message; the call passes no result listener.
                if (before == null) result.lastOrNull()?.let { messages.setLastConsumedMessageIndexWithResult(it.messageIndex, null) }
                callback(result.map { message(it) })
            }

            override fun onError(errorInfo: ErrorInfo?) = callback(null)
        }
        when {
            before == null -> messages.getLastMessages(count, loaded)
            // For before 10 this asks from index 9; a before of 0 or less has nothing earlier and
            // returns an empty list.
            before > 0 -> messages.getMessagesBefore(before - 1, count, loaded)
            else -> callback(emptyList())
        }
    }

    override fun sendMessage(text: String) {
        // Sends with no result listener.
        channel.messages.sendMessage(com.twilio.chat.Message.options().withBody(text), null)
    }

    private fun message(message: com.twilio.chat.Message) = Message(
        message.messageIndex,
        message.dateCreatedAsDate,
        if (message.author == identity) Message.MessageType.Sent else Message.MessageType.Received,
        message.messageBody
    )
}
