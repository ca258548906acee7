/*
 * Holds an immutable copy of what a NotificationParamsBuilder gathered. Plain getters return the
 * stored values. Title, pending intents, colour and tag checks are delegated to the TitleSource,
 * PendingIntentSource, ColorResolver and TagFilter the builder supplied, so their results can
 * change between calls.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public final class NotificationParams {

    @NonNull
    private final Bundle extras;

    @NonNull
    private final String tag;

    @NonNull
    private final Bundle metaData;

    @NonNull
    private final String groupKey;

    private final CharSequence text;

    private final PendingIntentSource pendingIntentSource;

    private final TagFilter tagFilter;

    private final TitleSource titleSource;

    private final Resources resources;

    private final ColorResolver colorResolver;

    @Nullable
    private final Intent intent;

    private final int flags;

    @IdRes
    private final int iconId;

    NotificationParams(NotificationParamsBuilder builder) {
        this.extras = builder.extras;
        this.tag = builder.tag;
        this.iconId = builder.iconId;
        this.flags = builder.flags;
        this.text = builder.text;
        this.intent = builder.intent;
        this.metaData = builder.metaData;
        this.resources = builder.resources;
        this.colorResolver = builder.colorResolver;
        this.titleSource = builder.titleSource;
        this.pendingIntentSource = builder.pendingIntentSource;
        this.groupKey = builder.groupKey;
        this.tagFilter = builder.tagFilter;
    }

    @NonNull
    public final CharSequence getText() {
        return this.text;
    }

    @NonNull
    public final Bundle getExtras() {
        return this.extras;
    }

    @NonNull
    public final String getTag() {
        return this.tag;
    }

    @Nullable
    final PendingIntent getContentIntent() {
        // Delegated on every call, so the intent comes from the source, not from a stored value.
        return this.pendingIntentSource.getContentIntent();
    }

    @Nullable
    final String getTitle() {
        return this.titleSource.getTitle();
    }

    @NonNull
    public final Resources getResources() {
        return this.resources;
    }

    @NonNull
    public final Bundle getMetaData() {
        return this.metaData;
    }

    @Nullable
    public final Intent getIntent() {
        return this.intent;
    }

    @IdRes
    public final int getIconId() {
        return this.iconId;
    }

    public final int getFlags() {
        return this.flags;
    }

    @NonNull
    public final String getGroupKey() {
        return this.groupKey;
    }

    /**
     * Gets whether the given tag is accepted by the tag filter. Empty tags are never allowed.
     *
     * @param tag the tag being considered
     * @return {@code true} if the given tag is allowed.
     */
    public final boolean isAllowed(String tag) {
        // Null or empty tags are rejected first, so the TagFilter never receives them.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return this.tagFilter.accepts(tag);
    }

    @Nullable
    final PendingIntent getPendingIntent(Intent intent) {
        // The given intent is handed to the source unchanged; a null result is allowed.
        return this.pendingIntentSource.getPendingIntent(intent);
    }

    @Nullable
    public final Integer getColor(@ColorRes int resId) {
        // May return null when the resolver has no colour for the id.
        return this.colorResolver.resolveColor(resId);
    }
}
