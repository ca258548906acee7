package com.ralneto.datingapp.ui.messages

import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData

/**
 * Callbacks for a refresh, for choosing a potential super match profile, and for choosing a
 * conversation's user.
 */
interface SuperMatchListener {
    fun onRefresh()
    fun onSuperMatchSelected(profile: PotentialSuperMatchProfileData)

    fun onUserSelected(user: Conversation)

}
