package app.notification;

import android.app.PendingIntent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * What NotificationBuilder shows for a NotificationParams: the params' own values, plus the
 * channel, sound and color keys of its push data.
 */
public final class NotificationSource {

    private final NotificationParams params;

    public NotificationSource(NotificationParams params) {
        this.params = params;
    }

    String getChannelId() {
        // Null when the push names no channel.
        return BundleReader.read(this.params.getExtras(), "gcm.n.android_channel_id");
    }

    CharSequence getTitle() {
        return this.params.getTitle();
    }

    PendingIntent getContentIntent() {
        return this.params.getContentIntent();
    }

    Integer getIconId() {
        return this.params.getIconId();
    }

    /**
     * Push data names no action for a dismissed notification.
     */
    PendingIntent getDeleteIntent() {
        return null;
    }

    /**
     * Any sound named by the push plays the default notification sound.
     */
    Uri getSound() {
        // Empty and missing values both mean no sound.
        return TextUtils.isEmpty(BundleReader.read(this.params.getExtras(), "gcm.n.sound")) ? null : Settings.System.DEFAULT_NOTIFICATION_URI;
    }

    CharSequence getText() {
        return this.params.getText();
    }

    /**
     * Parses a "#rrggbb" color; a malformed one throws IllegalArgumentException.
     */
    Integer getColor() {
        String color = BundleReader.read(this.params.getExtras(), "gcm.n.color");
        // Null when the push sets no color. Color.parseColor also accepts "#aarrggbb" and some
        // color names.
        return color == null ? null : Color.parseColor(color);
    }

    String getTag() {
        return this.params.getTag();
    }
}
