/*
 * Holds a location update request as a safe parcelable: a request type, an optional
 * LocationRequest and two optional binders. The constructor wraps the binders into interface
 * objects, and writeToParcel turns them back into binders with asBinder. It writes fields 1 to 4,
 * which LocationUpdateRequestCreator reads back and passes to the same constructor.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LocationUpdateRequest extends AbstractSafeParcelable {

    /**
     * Parcelable looks up this CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();

    private int requestType;
    private LocationRequest locationRequest;
    private IInterface listener;
    private FusedLocationCallback callback;

    LocationUpdateRequest(int requestType,
        LocationRequest locationRequest,
        IBinder locationListener,
        IBinder callback) {
        this.requestType = requestType;
        this.locationRequest = locationRequest;
        IInterface listenerImpl;
        if (locationListener == null) {
            listenerImpl = null;
        } else {
            // IInterface has only asBinder, so this lambda just hands back the given binder.
            listenerImpl = () -> locationListener;
        }
        this.listener = listenerImpl;
        FusedLocationCallback callbackStub;
        if (callback == null) {
            callbackStub = null;
        } else {
            // Binder returns a local object for this descriptor when one is attached in this
            // process; otherwise the binder is wrapped in a proxy below.
            IInterface iface = callback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (iface instanceof FusedLocationCallback) {
                callbackStub = (FusedLocationCallback)iface;
            } else {
                // The proxy's asBinder returns this same binder when the request is written.
                callbackStub = new FusedLocationCallbackProxy(callback);
            }
        }
        this.callback = callbackStub;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.requestType);
        // The final false leaves a null request out of the parcel; the reader then keeps its null
        // default.
        SafeParcelWriter.writeParcelable(dest, 2, this.locationRequest, flags, false);
        IInterface locationListener = this.listener;
        // A null listener is written as a null binder, which the reader passes back as null.
        SafeParcelWriter.writeIBinder(dest, 3, locationListener == null ? null : locationListener.asBinder(), false);
        FusedLocationCallback callback = this.callback;
        SafeParcelWriter.writeIBinder(dest, 4, callback != null ? callback.asBinder() : null, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
