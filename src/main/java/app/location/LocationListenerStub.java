package app.location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Forwards location availability and result updates to a listener holder.
 */
final class LocationListenerStub extends com.google.android.gms.location.s {

    private com.google.android.gms.common.api.internal.g_2<Object> callback;

    @Override
    public final void a(LocationAvailability availability) {
        // Each update is wrapped in a notifier carrying this stub and the value before it is
        // handed to the callback.
        this.callback.a(new LocationAvailabilityCallback(this, availability));
        throw null;
    }

    @Override
    public final void a(LocationResult result) {
        this.callback.a(new LocationResultCallback(this, result));
        throw null;
    }
}
