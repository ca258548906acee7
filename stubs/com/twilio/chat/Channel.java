/* Replacement for Twilio Programmable Chat's Channel: one chat channel (a match's) on the replacement server. */
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

public class Channel {
    public enum UpdateReason { LAST_MESSAGE, ATTRIBUTES, LAST_CONSUMED_MESSAGE_INDEX }

    private final String sid;
    private final Messages messages;
    final List<ChannelListener> listeners = new ArrayList<>();
    Long lastMessageIndex;

    Channel(ChatClient client, String sid) {
        this.sid = sid;
        messages = new Messages(client, sid);
    }

    public String getSid() { return sid; }

    public Messages getMessages() { return messages; }

    /** Null while the channel has no message. */
    public Long getLastMessageIndex() { return lastMessageIndex; }

    public void addListener(ChannelListener listener) { listeners.add(listener); }
}
