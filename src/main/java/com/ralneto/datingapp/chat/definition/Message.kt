package com.ralneto.datingapp.chat.definition

import java.util.Date

/**
 * A chat message; index orders the messages of its conversation.
 */
data class Message(private val index: Long, val date: Date, val type: MessageType, val text: String) {

    /**
     * The field stays private. As a data class, equals, hashCode and copy still use index.
     */
    fun index() = index

    val timestamp: Long get() = date.time

    enum class MessageType { Sent, Received }
}
