package com.ralneto.datingapp.ui.messages

import com.ralneto.datingapp.chat.definition.Conversation

/**
 * Receives the Unmatch button of a swiped conversation row.
 */
interface ConversationListSwipedListener {
    /**
     * The Unmatch button revealed by swiping a row.
     */
    fun conversationSwiped(conversation: Conversation)
}
