package app.notification;

import android.os.Bundle;

/**
 * Reads the string values of a push data bundle.
 */
final class BundleReader {

    /**
     * @return the value under key, or null when the bundle has none
     */
    static String read(Bundle bundle, String key) {
        // getString also returns null when the value under key is not a String.
        return bundle.getString(key);
    }
}
