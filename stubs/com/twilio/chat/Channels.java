/* Replacement for Twilio Programmable Chat's Channels: the channels the user belongs to, as last heard from the chat server. */
package com.twilio.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Channels {
    final Map<String, Channel> bySid = new LinkedHashMap<>();

    public List<Channel> getSubscribedChannels() { return new ArrayList<>(bySid.values()); }
}
