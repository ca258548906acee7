/*
 * Binds the Google Play services location service and hands its proxy to subclasses through
 * serviceProvider. connect() starts a bind, and a failed bind reports SERVICE_MISSING to the
 * failure listener. When the binder arrives, onServiceConnected wraps it in a
 * LocationServiceProxy, stores it in service and calls onConnected. isConnected and
 * ensureConnected both test service, so callers must wait for onConnected before calling
 * getService. disconnect clears service, and it unbinds only if the bind succeeded.
 */
package app.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Binds the location service of Google Play services and gives subclasses its proxy through
 * {@link #serviceProvider}.
 */
public abstract class BaseLocationClient implements ServiceConnection {

    private final Context context;
    private final BaseGmsClient.BaseConnectionCallbacks connectionCallbacks;
    private final BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;
    /**
     * True from a successful bindService until disconnect unbinds; it keeps disconnect from
     * unbinding twice or unbinding a bind that failed.
     */
    private boolean bound;
    /**
     * Null until the binder arrives, and null again after disconnect or a service crash;
     * isConnected reads connection state from this field alone.
     */
    private LocationService service;

    protected final ServiceProvider<LocationService> serviceProvider = new ServiceProvider<LocationService>() {
        @Override
        public void ensureConnected() {
            if (!isConnected()) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
        }

        @Override
        public LocationService getService() {
            // Returns null if the caller skipped ensureConnected and the client is not connected.
            return service;
        }
    };

    BaseLocationClient(Context context,
        BaseGmsClient.BaseConnectionCallbacks connectionCallbacks,
        BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /**
     * Binds the service; the connection callbacks hear onConnected once its binder arrives.
     */
    public void connect() {
        // The action is the service's interface descriptor, the one LocationServiceProxy writes.
        Intent intent = new Intent("com.google.android.gms.location.internal.IGoogleLocationManagerService")
            .setPackage(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
        // bindService returns false when the service cannot be bound; the result is kept so that
        // disconnect knows whether to unbind.
        this.bound = this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!this.bound) {
            this.connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public void disconnect() {
        // Cleared before the bound check, so isConnected turns false even when no bind took place.
        this.service = null;
        if (this.bound) {
            this.bound = false;
            this.context.unbindService(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = new LocationServiceProxy(binder);
        this.connectionCallbacks.onConnected(null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binding stays: onServiceConnected runs again when the service restarts.
        this.service = null;
    }
}
