/* Replacement for Twilio Programmable Chat's ErrorInfo: why a chat call failed. */
package com.twilio.chat;

public class ErrorInfo {
    private final String message;

    ErrorInfo(String message) { this.message = message; }

    public String getMessage() { return message; }
}
