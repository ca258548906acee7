// Stand-in for the Facebook SDK's LoginManager (sign-in service; no Facebook servers). It signs in as the account
// in the JSON file named by the system property "facebook.account":
// {"token", "userId", "permissions": [granted...], "me": {Graph fields of the user}, "albums": [{"id", "name",
// "photos": [{"id", "images": [{"source", "width", "height"}]}]}]}.
// The registered callback hears the outcome on the main thread; no setting or an unreadable file ends in onError.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> finishLogin(permissions));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void finishLogin(Collection<String> requested) {
        AccessToken token;
        try {
            String file = System.getProperty("facebook.account");
            if (file == null) {
                throw new FacebookException("No Facebook account set (system property facebook.account)");
            }
            JSONObject account = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONArray granted = account.getJSONArray("permissions");
            List<String> declined = new ArrayList<>(requested);
            for (int i = 0; i < granted.length(); i++) {
                declined.remove(granted.getString(i));
            }
            token = new AccessToken(account.getString("token"), declined, account);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e instanceof FacebookException ? (FacebookException) e
                        : new FacebookException("Facebook account unreadable: " + e.getMessage()));
            }
            return;
        }
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult());
        }
    }
}
