// Stand-in for the Facebook SDK's AccessToken: the token of the stand-in account that LoginManager signed in
// (no Facebook servers); it also carries that account's Graph data, which GraphRequest answers from.
package com.facebook;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final Set<String> declinedPermissions;
    final JSONObject account;

    /** account: the stand-in account file's JSON (see LoginManager). */
    public AccessToken(String token, Collection<String> declinedPermissions, JSONObject account) {
        this.token = token;
        this.declinedPermissions = new HashSet<>(declinedPermissions);
        this.account = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public Set<String> getDeclinedPermissions() {
        return declinedPermissions;
    }
}
