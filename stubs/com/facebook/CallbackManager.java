// Stand-in for the Facebook SDK's CallbackManager. The stand-in login opens no activity, so no activity result is
// ever its own: LoginManager answers the registered callback directly on the main thread.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    public static final class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /**
     * Always false in this stub, unlike the SDK, which returns true when a registered callback
     * handles the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
