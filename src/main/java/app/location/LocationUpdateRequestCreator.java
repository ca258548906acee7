package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.w.b_2;

public final class LocationUpdateRequestCreator implements Parcelable.Creator<LocationUpdateRequest> {

    @Override
    public final LocationUpdateRequest createFromParcel(Parcel parcel) {
        LocationRequest locationReceived = null;
        IBinder locationListener = null;
        IBinder callback = null;
        // requestType is 1 when field 1 is absent from the parcel.
        int priority = 1;
        int end = b_2.b(parcel);
        // Fields may appear in any order. Ids other than 1 to 4 go to the default branch, so extra
        // fields do not stop parsing.
        while (parcel.dataPosition() < end) {
            int code = b_2.a(parcel);
            switch (b_2.a(code)) {
                case 1:
                    priority = b_2.j(parcel, code);
                    break;
                case 2:
                    locationReceived = b_2.a(parcel, code, LocationRequest.CREATOR);
                    break;
                case 3:
                    locationListener = b_2.i(parcel, code);
                    break;
                case 4:
                    callback = b_2.i(parcel, code);
                    break;
                default:
                    b_2.n(parcel, code);
                    break;
            }
        }
        b_2.c(parcel, end);
        // Absent fields stay null, so the request is built without a listener or callback.
        return new LocationUpdateRequest(priority, locationReceived, locationListener, callback);
    }

    @Override
    public final LocationUpdateRequest[] newArray(int i) {
        return new LocationUpdateRequest[i];
    }
}
