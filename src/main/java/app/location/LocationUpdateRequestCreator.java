/*
 * Rebuilds a LocationUpdateRequest from the fields written by its writeToParcel. It reads field
 * headers until the object's end offset, fills the local for each known id, and passes them to the
 * constructor.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator<LocationUpdateRequest> {

    @Override
    public final LocationUpdateRequest createFromParcel(Parcel parcel) {
        LocationRequest locationRequest = null;
        IBinder locationListener = null;
        IBinder callback = null;
        // Used when field 1 is absent; the other fields default to null.
        int requestType = 1;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The end offset comes from the object header, so reading stops at this object's own
        // length.
        while (parcel.dataPosition() < end) {
            int code = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(code)) {
                case 1:
                    requestType = SafeParcelReader.readInt(parcel, code);
                    break;
                case 2:
                    locationRequest = SafeParcelReader.createParcelable(parcel, code, LocationRequest.CREATOR);
                    break;
                case 3:
                    locationListener = SafeParcelReader.readIBinder(parcel, code);
                    break;
                case 4:
                    callback = SafeParcelReader.readIBinder(parcel, code);
                    break;
                default:
                    // Unknown field ids are skipped instead of failing.
                    SafeParcelReader.skipUnknownField(parcel, code);
                    break;
            }
        }
        // Checks that reading ended exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationUpdateRequest(requestType, locationRequest, locationListener, callback);
    }

    @Override
    public final LocationUpdateRequest[] newArray(int i) {
        return new LocationUpdateRequest[i];
    }
}
