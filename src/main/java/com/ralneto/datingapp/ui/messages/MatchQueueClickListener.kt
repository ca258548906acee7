package com.ralneto.datingapp.ui.messages

import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData

/**
 * Receives taps on the match queue: the likes cell, a super match or a new match.
 */
interface MatchQueueClickListener {
    /**
     * The likes cell at the head of the queue.
     */
    fun likesClicked()
    /**
     * A super match offered to the user.
     */
    fun superMatchClicked(match: PotentialSuperMatchProfileData)

    /**
     * A new match without messages yet.
     */
    fun matchClicked(conversation: Conversation)

}
