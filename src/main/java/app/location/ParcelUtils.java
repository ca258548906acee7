package app.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes binder call arguments: a Parcelable goes as a presence flag (0 for null, 1)
 * followed by its contents, a boolean as an int.
 */
final class ParcelUtils {

    static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reads the flag written by writeParcelable. A 0 gives null without calling the creator.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The contents follow the flag directly, with no class name, so readers need the
            // matching creator.
            value.writeToParcel(parcel, 0);
        }
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
