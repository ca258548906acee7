package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * An API client implementation for the Location API.
 */
public final class LocationClientImpl extends BaseLocationClient {

    private final LocationRegistry locationRegistry;

    /**
     * Constructs a new application Location Client
     *
     * @param context the context of the device
     * @param looper the looper for listening for location events
     * @param connectionCallbacks the connection interface
     * @param connectionFailedListener the connection failure interface
     * @param clientName the client's unique name
     */
    public LocationClientImpl(Context context,
        Looper looper,
        BaseGmsClient.BaseConnectionCallbacks connectionCallbacks,
        BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener,
        String clientName) {
        super(context, connectionCallbacks, connectionFailedListener);
        // The registry shares this client's serviceProvider, so its remote calls use this client's
        // connection.
        this.locationRegistry = new LocationRegistry(context, this.serviceProvider);
    }

    /**
     * Removes all listeners registered for this client instance and resets mock mode if it is
     * connected, then disconnects.
     */
    @Override
    public final void disconnect() {
        // Holding the registry lock keeps two disconnect calls from running cleanup at the same
        // time.
        synchronized (this.locationRegistry) {
            // Cleanup needs a live service. When the client is not connected, listeners are left
            // as they are and only super.disconnect runs.
            if(this.isConnected()) {
                try {
                    locationRegistry.removeAllListeners();
                    locationRegistry.resetMockMode();
                } catch (Exception e) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }
            super.disconnect();
        }
    }

    /**
     * Can throw RemoteException; the registry ensures the connection before calling the service.
     */
    public final Location getLastLocation() throws RemoteException {
        return this.locationRegistry.getLastLocation();
    }
}
