/*
 * Declares a package-private class that has no members.
 */
package app.notification;

final class NotificationConstants {}
