package app.location;

import com.google.android.gms.location.LocationAvailability;

/**
 * A notifier carrying a location availability change.
 */
final class LocationAvailabilityCallback implements com.google.android.gms.common.api.internal.g_2.b_2<Object> {

    /**
     * Created by LocationListenerStub for each availability change it receives.
     */
    LocationAvailabilityCallback(LocationListenerStub stub, LocationAvailability availability) {
    }

}
