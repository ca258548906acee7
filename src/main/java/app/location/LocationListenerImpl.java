/*
 * Declares a public implementation of a_2 that adds no members.
 */
package app.location;

public final class LocationListenerImpl implements com.google.android.gms.location.a_2 {
}
