package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable request for the location service. Its field ids 1 to 4 must match the cases read in
 * LocationUpdateRequestCreator.
 */
public final class LocationUpdateRequest extends com.google.android.gms.common.internal.w.a_2 {

    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();

    private int requestType;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.o listener;
    private FusedLocationCallback callback;

    /**
     * A null binder leaves the matching field null, and writeToParcel then writes null for it.
     */
    LocationUpdateRequest(int priority,
        LocationRequest locationReceived,
        IBinder locationListener,
        IBinder callback) {
        this.requestType = priority;
        this.locationRequest = locationReceived;
        com.google.android.gms.location.o listenerImpl;
        if (locationListener == null) {
            listenerImpl = null;
        } else {
            listenerImpl = com.google.android.gms.location.p.a(locationListener);
        }
        this.listener = listenerImpl;
        FusedLocationCallback callbackStub;
        if (callback == null) {
            callbackStub = null;
        } else {
            // For a binder living in this process, the local object is used directly; otherwise a
            // proxy forwards calls. This descriptor must equal the one FusedLocationCallbackProxy
            // uses.
            IInterface iface = callback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (iface instanceof FusedLocationCallback) {
                callbackStub = (FusedLocationCallback)iface;
            } else {
                callbackStub = new FusedLocationCallbackProxy(callback);
            }
        }
        this.callback = callbackStub;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = com.google.android.gms.common.internal.w.c_2.a(dest);
        com.google.android.gms.common.internal.w.c_2.a(dest, 1, this.requestType);
        com.google.android.gms.common.internal.w.c_2.a(dest, 2, this.locationRequest, flags, false);
        com.google.android.gms.location.o locationListener = this.listener;
        // Listener and callback travel as their binders, so the receiving side can call back into
        // this process.
        com.google.android.gms.common.internal.w.c_2.a(dest, 3, locationListener == null ? null : locationListener.asBinder(), false);
        FusedLocationCallback callback = this.callback;
        com.google.android.gms.common.internal.w.c_2.a(dest, 4, callback != null ? callback.asBinder() : null, false);
        com.google.android.gms.common.internal.w.c_2.a(dest, header);
    }
}
