/* Replacement for Twilio Programmable Chat's ChatClientListener: events of the chat client, on the main thread. */
package com.twilio.chat;

public interface ChatClientListener {
    /**
     * Of these, this ChatClient calls only onChannelAdded, onChannelUpdated, onChannelDeleted and
     * onClientSynchronization.
     */
    void onChannelJoined(Channel channel);

    void onChannelInvited(Channel channel);

    void onChannelAdded(Channel channel);

    void onChannelUpdated(Channel channel, Channel.UpdateReason reason);

    void onChannelDeleted(Channel channel);

    void onChannelSynchronizationChange(Channel channel);

    void onUserUpdated(User user, User.UpdateReason reason);

    void onUserSubscribed(User user);

    void onUserUnsubscribed(User user);

    void onError(ErrorInfo errorInfo);

    void onClientSynchronization(ChatClient.SynchronizationStatus status);

    void onConnectionStateChange(ChatClient.ConnectionState state);

    void onNewMessageNotification(String channelSid, String messageSid, long messageIndex);

    void onAddedToChannelNotification(String channelSid);

    void onInvitedToChannelNotification(String channelSid);

    void onRemovedFromChannelNotification(String channelSid);

    void onNotificationSubscribed();

    void onNotificationFailed(ErrorInfo errorInfo);
}
