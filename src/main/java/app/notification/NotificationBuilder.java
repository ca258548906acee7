/*
 * Builds a NotificationCompat notification from a NotificationSource and returns it wrapped with
 * the source's tag. The channel, title, content intent and small icon are always set. The delete
 * intent, sound, text and colour are applied only when the source supplies them.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

public final class NotificationBuilder {

    @NonNull
    private final Context context;

    @NonNull
    private final NotificationSource source;

    public NotificationBuilder(@NonNull Context context, @NonNull NotificationSource source) {
        this.context = context;
        this.source = source;
    }

    public final NotificationWrapper build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.source.getChannelId());
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true);
        builder.setContentTitle(this.source.getTitle());
        builder.setContentIntent(this.source.getContentIntent());
        // getIconId returns an Integer; a null value would throw when unboxed here.
        builder.setSmallIcon(this.source.getIconId().intValue());
        PendingIntent deleteIntent = this.source.getDeleteIntent();
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }

        Uri sound = this.source.getSound();
        if (sound != null) {
            builder.setSound(sound);
        }

        CharSequence text = this.source.getText();
        if (!TextUtils.isEmpty(text)) {
            builder.setContentText(text);
            // The same text is also set as big text so it can expand beyond one line.
            builder.setStyle((new NotificationCompat.BigTextStyle()).bigText(text));
        }

        Integer color = this.source.getColor();
        if (color != null) {
            builder.setColor(color);
        }
        return new NotificationWrapper(builder, this.source.getTag(), 0);
    }
}
