/*
 * Serves the location client's calls to the remote LocationService through a shared
 * ServiceProvider: it fetches the last location, switches mock mode, and unregisters everything
 * when the client disconnects. Three maps keyed by Object hold listener holders, result stubs and
 * callback stubs. removeAllListeners sends one remote call for each non-null value and then clears
 * that map, locking each map in turn. mockMode records the last value the service accepted, so
 * resetMockMode calls out only when mock mode is on.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Tracks the listeners registered by a location client and removes them on request.
 */
public final class LocationRegistry {

    private final Map<Object, LocationListenerHolder> locationListeners;
    private final Map<Object, LocationListenerStub> resultListeners;
    private final Map<Object, ProviderCallbackStub> callbackStubs;
    /**
     * Starts false, so resetMockMode makes no remote call unless setMockMode(true) has succeeded.
     */
    private boolean mockMode = false;
    private final ServiceProvider<LocationService> serviceProvider;
    private final Context context;

    public LocationRegistry(Context context, ServiceProvider<LocationService> provider) {
        this.locationListeners = new HashMap();
        this.callbackStubs = new HashMap();
        this.resultListeners = new HashMap();
        this.context = context;
        this.serviceProvider = provider;
    }

    public final Location getLastLocation() throws RemoteException {
        // Must run before getService so the service is bound when the call is made.
        this.serviceProvider.ensureConnected();
        return this.serviceProvider.getService().getLastLocation(this.context.getPackageName());
    }

    public final void setMockMode(boolean enabled) throws RemoteException {
        this.serviceProvider.ensureConnected();
        this.serviceProvider.getService().setMockMode(enabled);
        // Set only after the remote call returns; if it throws RemoteException the flag keeps its
        // old value.
        this.mockMode = enabled;
    }

    /**
     * Does not call ensureConnected itself; LocationClientImpl calls it only while connected. If a
     * remote call throws, the current map is not cleared and the later maps are not visited.
     */
    public final void removeAllListeners() throws RemoteException {
        synchronized (this.locationListeners) {
            Iterator<LocationListenerHolder> holderIterator = this.locationListeners.values().iterator();

            LocationListenerHolder holder;
            while (holderIterator.hasNext()) {
                holder = holderIterator.next();
                if (holder != null) {
                    // Each non-null holder is sent to registerListener paired with null.
                    this.serviceProvider.getService().registerListener(ListenerRegistration.of(holder, null));
                }
            }

            this.locationListeners.clear();
        }

        synchronized (this.resultListeners) {
            Iterator<LocationListenerStub> stubIterator = this.resultListeners.values().iterator();

            LocationListenerStub stub;
            while (stubIterator.hasNext()) {
                stub = stubIterator.next();
                if (stub != null) {
                    this.serviceProvider.getService().registerListener(ListenerRegistration.of(stub, null));
                }
            }

            this.resultListeners.clear();
        }

        synchronized (this.callbackStubs) {
            Iterator<ProviderCallbackStub> callbackIterator = this.callbackStubs.values().iterator();

            ProviderCallbackStub callbackStub;
            while (callbackIterator.hasNext()) {
                callbackStub = callbackIterator.next();
                if (callbackStub != null) {
                    // Request type 2 with no LocationRequest and no listener, only the stub's
                    // binder as callback.
                    this.serviceProvider.getService().requestLocationUpdates(new LocationUpdateRequest(2, null, callbackStub
                        .asBinder(), null));
                }
            }

            // Cleared after the loop, so the map is emptied only when every call above returned.
            this.callbackStubs.clear();
        }
    }

    public final void resetMockMode() throws RemoteException {
        // When mock mode was never enabled, a disconnect makes no extra service call.
        if (this.mockMode) {
            this.setMockMode(false);
        }
    }

}
