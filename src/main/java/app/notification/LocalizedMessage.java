/*
 * Reads notification strings and their format arguments from a Bundle through BundleReader, and
 * checks whether an icon id can be shown. Arguments come from a JSON array stored under the
 * message key plus "_loc_args". A missing or malformed array yields null, and malformed ones are
 * logged under the given tag.
 */
package app.notification;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A message read from {@link Bundle} that supports localization.
 */
public final class LocalizedMessage {

    private final Bundle bundle;
    /**
     * Package-private log tag, also used by isValidIcon.
     */
    final String tag;

    /**
     * Constructs a new {@link LocalizedMessage}
     *
     * @param tag the String to tag log messages with
     * @param bundle the {@link Bundle} to read localized keys from
     */
    public LocalizedMessage(String tag, Bundle bundle) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(tag);
        this.tag = tag;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(bundle);
        this.bundle = bundle;
    }

    private final Object[] loadArgs(String messageKey) {
        String argsKey = String.valueOf(messageKey);
        // The length test is always true, so the key always becomes messageKey plus "_loc_args",
        // e.g. "title" gives "title_loc_args".
        argsKey = ("_loc_args".length() != 0) ? argsKey.concat("_loc_args") : new String(argsKey);
        String argsJson = BundleReader.read(this.bundle, argsKey);
        // A missing or empty value means there are no arguments, signalled by null.
        if (TextUtils.isEmpty(argsJson)) {
            return null;
        } else {
            try {
                JSONArray array = new JSONArray(argsJson);
                Object[] args = new Object[array.length()];
                for(int i = 0; i < args.length; i++) {
                    // opt keeps each element as the JSON type it was parsed to.
                    args[i] = array.opt(i);
                }
                return args;
            } catch (JSONException e) {
                argsKey = String.valueOf(messageKey);
                argsKey = ("_loc_args".length() != 0) ? argsKey.concat("_loc_args") : new String(argsKey);
                // Drops the first six characters for the log text; the key is at least nine
                // characters long, so this stays in range. E.g. "prefixbody_loc_args" becomes
                // "body_loc_args".
                argsKey = argsKey.substring(6);
                // 41 is the length of the fixed text: 10 for "Malformed ", 2 for ": " and 29 for
                // the trailing sentence.
                Log.w(this.tag, new StringBuilder(41 + String.valueOf(argsKey).length() + String.valueOf(argsJson).length()).append("Malformed ").append(argsKey).append(": ").append(argsJson).append("  Default value will be used.").toString());
                return null;
            }
        }
    }

    /**
     * Returns the bundle value as read, with no argument formatting.
     */
    public final String getString(String messageKey) {
        return BundleReader.read(this.bundle, messageKey);
    }

    public final String[] getStringArgs(String messageKey) {
        Object[] rawArgs = loadArgs(messageKey);
        if (rawArgs == null) {
            return null;
        }
        String[] args = new String[rawArgs.length];
        for(int i = 0; i < args.length; i++) {
            // String.valueOf turns JSON numbers into their text and JSON null into "null".
            args[i] = String.valueOf(rawArgs[i]);
        }
        return args;
    }

    @TargetApi(Build.VERSION_CODES.O)
    final boolean isValidIcon(Resources resources, int resId) {
        // The check runs only on API level 26 exactly; every other level accepts any id.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true;
        }
        try {
            // Loaded with no theme; an adaptive icon makes the id invalid.
            if (resources.getDrawable(resId, null) instanceof AdaptiveIconDrawable) {
                Log.e(this.tag, new StringBuilder(77).append("Adaptive icons cannot be used in notifications. Ignoring icon id: ").append(resId).toString());
                return false;
            }
        } catch (Resources.NotFoundException e) {
            Log.e(this.tag, new StringBuilder(66).append("Couldn't find resource ").append(resId).append(", treating it as an invalid icon").toString());
            return false;
        }
        return true;
    }
}
