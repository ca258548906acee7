package app.notification;

import android.support.annotation.ColorRes;

/**
 * NotificationParams.getColor returns this result unchanged, so null reaches its callers.
 */
public interface ColorResolver {
    /**
     * Resolves the given color resource id to a color.
     *
     * @param resId the color resource id
     * @return the resolved color
     */
    Integer resolveColor(@ColorRes int resId);
}
