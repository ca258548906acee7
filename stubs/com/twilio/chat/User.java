/* Replacement for Twilio Programmable Chat's User: a chat user, as ChatClientListener names it. */
package com.twilio.chat;

public class User {
    public enum UpdateReason { ATTRIBUTES }
}
