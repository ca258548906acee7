// Stand-in for the Facebook SDK's LoginResult: the outcome of a stand-in login (the app reads none of it; the
// signed-in token is AccessToken.getCurrentAccessToken()).
package com.facebook.login;

public final class LoginResult {
    /**
     * Carries no token or permissions, unlike the SDK's LoginResult.
     */
    LoginResult() {
    }
}
