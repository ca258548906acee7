package com.ralneto.datingapp.ui.messages

import com.ralneto.datingapp.chat.definition.Conversation

/**
 * Receives taps on a conversation row and on its Report button; the Unmatch button is a swipe.
 */
interface ConversationClickListener : ConversationListSwipedListener {
    /**
     * A tap on the row itself.
     */
    fun conversationClicked(conversation: Conversation)
    /**
     * A tap on the row's Report button.
     */
    fun reportClicked(conversation: Conversation)
}
