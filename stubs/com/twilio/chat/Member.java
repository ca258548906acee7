/* Replacement for Twilio Programmable Chat's Member: a channel member, as ChannelListener names it. */
package com.twilio.chat;

public class Member {
    public enum UpdateReason { ATTRIBUTES }
}
