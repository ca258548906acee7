package app.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * Makes the PendingIntents a notification starts.
 */
public interface PendingIntentSource {

    /**
     * @return the intent to start when the notification is tapped, or {@code null}
     */
    @Nullable
    PendingIntent getContentIntent();

    /**
     * Wraps the given intent for a notification action. It may return null, as its annotation
     * allows.
     */
    @Nullable
    PendingIntent getPendingIntent(Intent intent);
}
