/*
 * Replacement for Twilio's AccessManager: keeps the chat token, reads its expiry ("exp" in the token's claims) and
 * tells the listener, on the main thread, three minutes before the token expires and when it does, until disposed.
 */
package com.twilio.accessmanager;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccessManager {
    public interface Listener {
        void onTokenWillExpire(AccessManager accessManager);

        void onTokenExpired(AccessManager accessManager);

        void onError(AccessManager accessManager, String errorMessage);
    }

    private static final Pattern EXPIRY = Pattern.compile("\"exp\"\\s*:\\s*(\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private long expiry;

    public AccessManager(String token, Listener listener) {
        this.listener = listener;
        updateToken(token);
    }

    public void dispose() { main.removeCallbacksAndMessages(null); }

    public boolean isTokenExpired() { return System.currentTimeMillis() >= expiry; }

    public void updateToken(String token) {
        main.removeCallbacksAndMessages(null);
        String[] parts = token.split("\\.");
        Matcher exp = EXPIRY.matcher(parts.length == 3 ? new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8) : "");
        if (!exp.find()) {
            expiry = 0;
            listener.onError(this, "The token has no expiry");
            return;
        }
        expiry = Long.parseLong(exp.group(1)) * 1000;
        long left = expiry - System.currentTimeMillis();
        main.postDelayed(() -> listener.onTokenWillExpire(this), Math.max(0, left - 180_000));
        main.postDelayed(() -> listener.onTokenExpired(this), Math.max(0, left));
    }
}
