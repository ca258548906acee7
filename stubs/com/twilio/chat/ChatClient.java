/*
 * Replacement for Twilio Programmable Chat's ChatClient (3.x): a client of the chat part of the replacement server
 * (stubs/server), at the address of the ralneto.server setting (default http://127.0.0.1:8080/api/v2/), signed in
 * with the chat token the server hands out. A background thread polls the server; listeners hear of new, changed
 * and removed channels and of new messages on the main thread.
 */
package com.twilio.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChatClient {
    public enum SynchronizationStatus { STARTED, CHANNELS_COMPLETED, COMPLETED, FAILED }

    /**
     * No connection state is ever reported: onConnectionStateChange is never called by this
     * client, unlike the SDK's client.
     */
    public enum ConnectionState { CONNECTING, CONNECTED, DISCONNECTED }

    public static class Properties {
        public static class Builder {
            /**
             * Builds properties with no settings to set, and create ignores both them and the
             * context it is given.
             */
            public Properties createProperties() { return new Properties(); }
        }
    }

    static final long POLL_MILLIS = 500;
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "chat-client");
        thread.setDaemon(true);
        return thread;
    });
    private final String server = System.getProperty("ralneto.server", "http://127.0.0.1:8080/api/v2/");
    private final Channels channels = new Channels();
    /** What the polling thread has reported of each channel: last message index, last read index. */
    private final Map<String, Long[]> reported = new HashMap<>();
    private volatile String token, identity;
    private volatile boolean shutDown;
    private ChatClientListener listener;

    private ChatClient(String token) { this.token = token; }

    public static void create(Context context, String token, Properties properties, CallbackListener<ChatClient> listener) {
        ChatClient client = new ChatClient(token);
        client.worker.execute(() -> {
            try {
                client.sync(false);
            } catch (IOException | RuntimeException e) {
                client.post(() -> listener.onError(new ErrorInfo(e.toString())));
                client.worker.shutdown();
                return;
            }
            client.post(() -> {
                listener.onSuccess(client);
                // Only COMPLETED is reported, and only to a listener set by then, such as one set
                // inside onSuccess; the SDK's client also reports STARTED and CHANNELS_COMPLETED.
                if (client.listener != null) client.listener.onClientSynchronization(SynchronizationStatus.COMPLETED);
            });
            client.worker.scheduleWithFixedDelay(() -> {
                try {
                    client.sync(true);
                } catch (IOException | RuntimeException e) {
                    // The next poll tries again, with the token updateToken gave by then.
                }
            }, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
        });
    }

    public String getMyIdentity() { return identity; }

    public Channels getChannels() { return channels; }

    public void setListener(ChatClientListener listener) { this.listener = listener; }

    /** There is no push host: the registration only reports success. */
    public void registerFCMToken(String token, StatusListener listener) { done(listener); }

    /**
     * Like registration, this reports success without reaching any push service.
     */
    public void unregisterFCMToken(String token, StatusListener listener) { done(listener); }

    public void updateToken(String token, StatusListener listener) {
        // The token is only kept for later requests, and a given listener hears success; the SDK's
        // client hands the token to the service, which can refuse it.
        this.token = token;
        done(listener);
    }

    public void shutdown() {
        shutDown = true;
        worker.shutdownNow();
    }

    /**
     * Reads the user's channels; on the main thread, brings the channel list up to date and, when told to, fires the
     * events of what changed since the last read.
     */
    private void sync(boolean fire) throws IOException {
        Map<String, Object> state = obj(request("GET", "channels", null));
        identity = (String) state.get("identity");
        List<Runnable> events = new ArrayList<>();
        Map<String, Long[]> now = new HashMap<>();
        for (Object json : (List<?>) state.get("channels")) {
            Map<String, Object> c = obj(json);
            now.put((String) c.get("sid"), new Long[]{number(c.get("lastMessageIndex")), number(c.get("lastConsumedMessageIndex"))});
        }
        for (String sid : new ArrayList<>(reported.keySet())) {
            if (now.containsKey(sid)) continue;
            reported.remove(sid);
            events.add(() -> {
                Channel channel = channels.bySid.remove(sid);
                if (fire && listener != null) listener.onChannelDeleted(channel);
            });
        }
        for (Map.Entry<String, Long[]> entry : now.entrySet()) {
            String sid = entry.getKey();
            Long last = entry.getValue()[0], consumed = entry.getValue()[1];
            Long[] old = reported.put(sid, entry.getValue());
            if (old == null) {
                events.add(() -> {
                    Channel channel = new Channel(this, sid);
                    channel.lastMessageIndex = last;
                    channel.getMessages().lastConsumedMessageIndex = consumed;
                    channels.bySid.put(sid, channel);
                    if (fire && listener != null) listener.onChannelAdded(channel);
                });
                continue;
            }
            if (!Objects.equals(old[0], last)) {
                List<Message> added = fetch(sid, last, (int) (last - (old[0] == null ? -1 : old[0])));
                events.add(() -> {
                    Channel channel = channels.bySid.get(sid);
                    channel.lastMessageIndex = last;
                    for (Message message : added) for (ChannelListener l : new ArrayList<>(channel.listeners)) l.onMessageAdded(message);
                    if (fire && listener != null) listener.onChannelUpdated(channel, Channel.UpdateReason.LAST_MESSAGE);
                });
            }
            if (!Objects.equals(old[1], consumed)) events.add(() -> {
                Channel channel = channels.bySid.get(sid);
                channel.getMessages().lastConsumedMessageIndex = consumed;
                if (fire && listener != null) listener.onChannelUpdated(channel, Channel.UpdateReason.LAST_CONSUMED_MESSAGE_INDEX);
            });
        }
        post(() -> {
            for (Runnable event : events) event.run();
        });
    }

    /** Runs the call on the background thread and answers the listener on the main thread. */
    <T> void async(Callable<T> call, CallbackListener<T> listener) {
        if (shutDown) return;
        worker.execute(() -> {
            try {
                T result = call.call();
                if (listener != null) post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                if (listener != null) post(() -> listener.onError(new ErrorInfo(e.toString())));
            }
        });
    }

    private void done(StatusListener listener) {
        if (listener != null) post(listener::onSuccess);
    }

    private void post(Runnable runnable) {
        main.post(() -> {
            if (!shutDown) runnable.run();
        });
    }

    /** At most count messages of the channel up to and including the one at index before (null: the last). */
    List<Message> fetch(String sid, Long before, int count) throws IOException {
        List<Message> out = new ArrayList<>();
        for (Object json : (List<?>) request("GET", "channels/" + sid + "/messages?count=" + count + (before == null ? "" : "&before=" + before), null))
            out.add(new Message(obj(json)));
        return out;
    }

    Object request(String method, String path, Object body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "chat/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() >= 300) throw new IOException("Chat server answered " + connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object json) { return (Map<String, Object>) json; }

    private static Long number(Object json) { return json == null ? null : ((Number) json).longValue(); }
}
