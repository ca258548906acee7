// Stand-in for the Appsee SDK (session recording service): records nothing, so both calls are no-ops.
package com.appsee;

import android.view.View;

public final class Appsee {
    public static void start() {
    }

    public static void markViewAsSensitive(View view) {
    }
}
