package com.ralneto.datingapp.ui.messages

import com.ralneto.datingapp.chat.definition.Conversation

/**
 * Callbacks telling a listener that a conversation was added, removed or updated.
 */
interface UserActionListener {
    fun onUserAdded(user: Conversation)
    fun onUserRemoved(user: Conversation)
    fun onUserUpdated(user: Conversation)
}
