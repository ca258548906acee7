/*
 * Decides whether a notification tag is accepted; NotificationParams passes only non-empty tags.
 */
package app.notification;

public interface TagFilter {
    boolean accepts(String tag);
}
