package app.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Parcel;

/**
 * Stands in for the location service of Google Play services (IGoogleLocationManagerService): served
 * over a binder, it answers getLastLocation (code 21) with the device's last known GPS location.
 */
public final class DeviceLocationService extends InterfaceStub {

    private final LocationManager locationManager;

    public DeviceLocationService(Context context) {
        attachInterface(this, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel params, Parcel result, int flags) {
        if (code != 21) {
            return false;
        }
        params.readString();
        result.writeNoException();
        ParcelUtils.writeParcelable(result, this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        return true;
    }
}
