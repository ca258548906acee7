package app.location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Defines the calls made to the location manager service.
 */
public interface LocationService extends IInterface {

    /**
     * Gets the most recent location object.
     *
     * @param packageName the name of the package making this request
     * @return the last known {@link Location}
     */
    Location getLastLocation(String packageName) throws RemoteException;

    /**
     * Sends the given location update request to the service.
     *
     * @param request the request to send
     */
    void requestLocationUpdates(LocationUpdateRequest request) throws RemoteException;

    /**
     * Sends the given listener registration to the service.
     *
     * @param listener the registration to send
     */
    void registerListener(ListenerRegistration listener) throws RemoteException;

    /**
     * Sets whether mock locations should be used.
     *
     * @param enabled the mock mode to be set
     */
    void setMockMode(boolean enabled) throws RemoteException;

}
