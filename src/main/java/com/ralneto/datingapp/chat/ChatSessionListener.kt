/*
 * Callbacks signalling that a chat session has started or ended.
 */
package com.ralneto.datingapp.chat

interface ChatSessionListener {
    fun onSessionStarted()
    fun onSessionEnded()
}
