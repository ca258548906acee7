/* Replacement for Twilio Programmable Chat's StatusListener: the end of a chat call that has no result, on the main thread. */
package com.twilio.chat;

public abstract class StatusListener {
    public abstract void onSuccess();

    public void onError(ErrorInfo errorInfo) {}
}
