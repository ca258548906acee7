/*
 * No-op defaults for many Twilio chat client callbacks. TwilioChatManager's client listener
 * extends it and supplies onChannelUpdated, onChannelAdded, onChannelDeleted and
 * onClientSynchronization itself. Push notification events, user subscription changes, invitations
 * and joins all fall through to these empty bodies.
 */
package com.ralneto.datingapp.chat2

import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.ChatClientListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.User

abstract class TwilioChatClientAdapter : ChatClientListener {

    override fun onChannelSynchronizationChange(channel: Channel?) {}

    override fun onNotificationSubscribed() {}

    override fun onNewMessageNotification(channelSid: String?, messageSid: String?, messageIndex: Long) {}

    override fun onNotificationFailed(errorInfo: ErrorInfo?) {}

    override fun onInvitedToChannelNotification(channelSid: String?) {}

    override fun onUserUnsubscribed(user: User?) {}

    override fun onChannelJoined(channel: Channel?) {}

    override fun onRemovedFromChannelNotification(channelSid: String?) {}

    override fun onChannelInvited(channel: Channel?) {}

    override fun onAddedToChannelNotification(channelSid: String?) {}

    /**
     * Connection state changes and client errors are ignored unless a subclass overrides them.
     */
    override fun onConnectionStateChange(state: ChatClient.ConnectionState?) {}

    override fun onError(errorInfo: ErrorInfo?) {}

    override fun onUserSubscribed(user: User?) {}

    override fun onUserUpdated(user: User?, reason: User.UpdateReason?) {}
}
