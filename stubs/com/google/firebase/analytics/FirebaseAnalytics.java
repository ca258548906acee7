// Stand-in for Firebase Analytics (host service): events go to the log (tag "FirebaseAnalytics") instead of Google.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final class Param {
        public static final String QUANTITY = "quantity";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // A new object on each call, unlike Firebase's singleton.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
