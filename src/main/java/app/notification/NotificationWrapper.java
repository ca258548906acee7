package app.notification;

import android.support.v4.app.NotificationCompat;

/**
 * A built notification with the tag and id to post it under.
 */
public final class NotificationWrapper {

    public final NotificationCompat.Builder builder;

    public final String tag;

    /**
     * NotificationManager identifies a notification by tag and id together. Posting the same pair
     * again replaces it.
     */
    public final int id;

    NotificationWrapper(NotificationCompat.Builder builder, String tag, int id) {
        this.builder = builder;
        this.tag = tag;
        this.id = id;
    }
}
