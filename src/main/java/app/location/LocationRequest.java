package app.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request part of a LocationUpdateRequest. Nothing in this package sets any of its fields, so
 * it travels empty.
 */
public final class LocationRequest implements Parcelable {

    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            return new LocationRequest();
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Writes nothing, just as CREATOR reads nothing. A field added here must be read there in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
