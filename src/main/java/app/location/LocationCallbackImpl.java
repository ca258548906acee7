/*
 * Declares a public implementation of c_2 that adds no members.
 */
package app.location;

public final class LocationCallbackImpl implements com.google.android.gms.location.c_2 {
}
