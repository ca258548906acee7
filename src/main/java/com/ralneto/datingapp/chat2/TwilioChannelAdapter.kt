/*
 * No-op defaults for most Twilio channel callbacks, so a subclass overrides only the events it
 * needs. Message updates and deletions, member changes, typing and synchronization events are
 * silently dropped unless overridden.
 */
package com.ralneto.datingapp.chat2

import com.twilio.chat.Channel
import com.twilio.chat.ChannelListener
import com.twilio.chat.Member
import com.twilio.chat.Message

abstract class TwilioChannelAdapter : ChannelListener {

    override fun onMessageUpdated(message: Message?, reason: Message.UpdateReason?) {}

    override fun onMessageDeleted(message: Message?) {}

    override fun onMemberAdded(member: Member?) {}

    override fun onTypingStarted(channel: Channel?, member: Member?) {}

    override fun onMemberDeleted(member: Member?) {}

    override fun onTypingEnded(channel: Channel?, member: Member?) {}

    override fun onSynchronizationChanged(channel: Channel?) {}

    override fun onMemberUpdated(member: Member?, reason: Member.UpdateReason?) {}

}
