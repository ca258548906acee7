package app.location;

import com.google.android.gms.location.LocationResult;

/**
 * A notifier carrying a location result.
 */
final class LocationResultCallback implements com.google.android.gms.common.api.internal.g_2.b_2<Object> {

    /**
     * Created by LocationListenerStub for each LocationResult it receives.
     */
    LocationResultCallback(LocationListenerStub listenerStub, LocationResult result) {
    }
}
