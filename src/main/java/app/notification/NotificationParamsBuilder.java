package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

/**
 * Reads the notification keys ("gcm.n.*") of a push data bundle for {@link NotificationParams}.
 * Tapping the notification opens the push's click action, or else the app's launch activity, with
 * the push data as extras.
 */
public final class NotificationParamsBuilder {

    Bundle extras;
    String tag;
    int iconId;
    int flags;
    CharSequence text;
    Intent intent;
    Bundle metaData;
    Resources resources;
    ColorResolver colorResolver;
    TitleSource titleSource;
    PendingIntentSource pendingIntentSource;
    String groupKey;
    TagFilter tagFilter;

    public NotificationParamsBuilder(Context context, Bundle extras) {
        LocalizedMessage message = new LocalizedMessage("NotificationParams", extras);
        String packageName = context.getPackageName();
        this.extras = extras;
        this.resources = context.getResources();
        Bundle metaData = context.getApplicationInfo().metaData;
        // metaData is null when the manifest declares none. Bundle.EMPTY spares readers a null
        // check.
        this.metaData = metaData != null ? metaData : Bundle.EMPTY;
        this.groupKey = packageName;
        String tag = message.getString("gcm.n.tag");
        this.tag = tag;
        // Captures the tag as read here. With no tag, nothing matches, because equals(null) is
        // false.
        this.tagFilter = other -> other.equals(tag);
        this.text = message.getString("gcm.n.body");
        // The title is read from the message on each call, not once here.
        this.titleSource = () -> message.getString("gcm.n.title");
        // A missing or unusable icon falls back to the app's icon.
        String icon = message.getString("gcm.n.icon");
        // getIdentifier returns 0 when no drawable has that name, which leads to the fallback
        // below.
        int iconId = icon == null ? 0 : this.resources.getIdentifier(icon, "drawable", packageName);
        this.iconId = iconId != 0 && message.isValidIcon(this.resources, iconId) ? iconId : context.getApplicationInfo().icon;
        this.colorResolver = resId -> ContextCompat.getColor(context, resId);
        String action = message.getString("gcm.n.click_action");
        this.intent = action != null
            ? new Intent(action).setPackage(packageName)
            : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (this.intent != null) {
            // The whole push bundle rides along as extras for the opened activity.
            this.intent.putExtras(extras);
        }
        // ONE_SHOT lets each PendingIntent be sent only once. IMMUTABLE stops the sender from
        // filling in the intent.
        this.flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        this.pendingIntentSource = new PendingIntentSource() {
            @Override
            public PendingIntent getContentIntent() {
                // Reads the builder's intent and flags fields at call time, not the values they
                // held at construction.
                return intent == null ? null : getPendingIntent(intent);
            }

            @Override
            public PendingIntent getPendingIntent(Intent intent) {
                // Its own request code, so that no other notification's intent replaces it.
                return PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, flags);
            }
        };
    }

    public NotificationParams build() {
        return new NotificationParams(this);
    }
}
