/* Replacement for Twilio Programmable Chat's Messages: a channel's messages and the user's read index, on the chat server. */
package com.twilio.chat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class Messages {
    private final ChatClient client;
    private final String sid, path;
    volatile Long lastConsumedMessageIndex;

    Messages(ChatClient client, String sid) {
        this.client = client;
        this.sid = sid;
        path = "channels/" + sid;
    }

    public void getMessageByIndex(long index, CallbackListener<Message> listener) {
        client.async(() -> {
            List<Message> found = client.fetch(sid, index, 1);
            if (found.isEmpty() || found.get(0).getMessageIndex() != index) throw new IOException("No message " + index);
            return found.get(0);
        }, listener);
    }

    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        client.async(() -> client.fetch(sid, null, count), listener);
    }

    /** At most count messages up to and including the one at index. */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        client.async(() -> client.fetch(sid, index, count), listener);
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        client.async(() -> new Message(ChatClient.obj(client.request("POST", path + "/messages", Collections.singletonMap("body", options.body)))), listener);
    }

    /** Null until the user has read any message. */
    public Long getLastConsumedMessageIndex() { return lastConsumedMessageIndex; }

    public void setLastConsumedMessageIndexWithResult(long index, CallbackListener<Long> listener) {
        client.async(() -> {
            client.request("POST", path + "/consumed", Collections.singletonMap("index", index));
            // The callback gets the index set here; Twilio's gets the channel's new count of
            // unconsumed messages.
            return lastConsumedMessageIndex = index;
        }, listener);
    }
}
