/* Replacement for Twilio Programmable Chat's CallbackListener: the answer of an asynchronous chat call, on the main thread. */
package com.twilio.chat;

public abstract class CallbackListener<T> {
    public abstract void onSuccess(T result);

    public void onError(ErrorInfo errorInfo) {}
}
