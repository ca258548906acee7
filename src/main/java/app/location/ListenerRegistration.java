package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable request telling the location service to drop a listener binder (request type 2, as in
 * LocationUpdateRequest), answering on the given callback when there is one.
 */
public final class ListenerRegistration extends AbstractSafeParcelable {

    private final IBinder listener;
    private final FusedLocationCallback callback;

    private ListenerRegistration(IBinder listener, FusedLocationCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Used for both LocationListenerHolder and LocationListenerStub binders.
     */
    static ListenerRegistration of(IInterface listener, FusedLocationCallback callback) {
        // The listener must be non-null. Only its binder is kept, so holder and stub binders are
        // written alike.
        return new ListenerRegistration(listener.asBinder(), callback);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Field 1 carries the fixed request type. The ids 1 to 3 are what the service reads, so
        // they must not change.
        SafeParcelWriter.writeInt(dest, 1, 2);
        SafeParcelWriter.writeIBinder(dest, 2, this.listener, false);
        // writeNull is false, so with no callback field 3 is left out of the parcel rather than
        // written as null.
        SafeParcelWriter.writeIBinder(dest, 3, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
