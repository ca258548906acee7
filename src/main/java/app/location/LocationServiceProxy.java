package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A client side proxy for communicating with the {@link LocationService}
 */
public final class LocationServiceProxy extends InterfaceProxy
    implements LocationService {

    /**
     * Constructs a location service proxy with the given service binder.
     */
    LocationServiceProxy(IBinder binder) {
        // Written as the interface token of every call, so it must match the remote service's
        // descriptor exactly.
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final Location getLastLocation(String packageName) throws RemoteException {
        Parcel parcel = newParcel();
        parcel.writeString(packageName);
        // Transaction codes must match the remote service's method numbering; a wrong code invokes
        // a different remote method. transactAndRead hands the reply over, so it is recycled here
        // after reading.
        Parcel result = transactAndRead(21, parcel);
        Location location = ParcelUtils.readParcelable(result, Location.CREATOR);
        result.recycle();
        return location;
    }

    @Override
    public final void requestLocationUpdates(LocationUpdateRequest request) throws RemoteException {
        Parcel parcel = newParcel();
        ParcelUtils.writeParcelable(parcel, request);
        transact(75, parcel);
    }

    @Override
    public final void registerListener(ListenerRegistration listener) throws RemoteException {
        Parcel parcel = newParcel();
        ParcelUtils.writeParcelable(parcel, listener);
        transact(59, parcel);
    }

    /**
     * Informs the location service about whether to use mocking or not.
     *
     * @param enabled whether this client is using mocked locations
     */
    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        Parcel parcel = newParcel();
        ParcelUtils.writeBoolean(parcel, enabled);
        transact(12, parcel);
    }
}
