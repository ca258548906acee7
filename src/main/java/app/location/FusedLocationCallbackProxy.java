package app.location;

import android.os.IBinder;

/**
 * Client side proxy for a remote {@link FusedLocationCallback}.
 */
public final class FusedLocationCallbackProxy extends InterfaceProxy implements FusedLocationCallback {

    FusedLocationCallbackProxy(IBinder binder) {
        // Must match the remote callback's descriptor and the string LocationUpdateRequest passes
        // to queryLocalInterface.
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
