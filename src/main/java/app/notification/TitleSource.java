package app.notification;

import android.support.annotation.Nullable;

/**
 * Asked on every getTitle call, so each call may return a different title.
 */
public interface TitleSource {
    /**
     * Get the title to use for the notification.
     *
     * @return the title or {@code null}
     */
    @Nullable
    String getTitle();
}
