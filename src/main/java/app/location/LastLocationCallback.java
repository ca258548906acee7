/*
 * Implements g_2.b_2 over Object; the constructor takes a listener holder and a location but
 * stores neither.
 */
package app.location;

import android.location.Location;

/**
 * A notifier carrying a location.
 */
final class LastLocationCallback implements com.google.android.gms.common.api.internal.g_2.b_2<Object> {

    LastLocationCallback(LocationListenerHolder holder, Location location) {
    }
}
