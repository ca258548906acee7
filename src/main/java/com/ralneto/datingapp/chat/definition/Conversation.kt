package com.ralneto.datingapp.chat.definition

import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.ui.messages.matchqueue.MatchQueueAdapter.MatchQueueElement

/**
 * The chat of one match: its messages, paged by index, and new ones as they come.
 */
abstract class Conversation(val match: MatchProfileData) : MatchQueueElement {

    /**
     * Every conversation shows in the match queue as a MATCH element.
     */
    override val type get() = MatchQueueElement.Type.MATCH

    /**
     * The match's chatId is the identity used by equals and hashCode.
     */
    val id: String get() = match.chatId

    /**
     * True when the other user wrote a message the user has not read.
     */
    abstract val isUnread: Boolean

    abstract fun addListener(listener: ConversationListener)

    abstract fun removeListener(listener: ConversationListener)

    /**
     * The count messages before the index before (the latest when null), oldest first; null on
     * failure.
     */
    abstract fun loadMessages(before: Long?, count: Int, callback: (List<Message>?) -> Unit)

    abstract fun sendMessage(text: String)

    /**
     * Two conversations on the same chat are equal even when their match data differs. hashCode
     * uses the same id, so hashed collections keep one.
     */
    override fun equals(other: Any?) = other is Conversation && other.id == id

    override fun hashCode() = id.hashCode()

    interface ConversationListener {
        fun onNewMessage(message: Message)
    }
}
