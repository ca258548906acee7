/*
 * Declares a single no-argument callback, onEvent, for conversation UI code.
 */
package com.ralneto.datingapp.ui.conversation

internal interface ConversationCallback {

    fun onEvent()

}
