package app.location;

import android.os.IInterface;

/**
 * Callback interface of the fused location provider.
 */
public interface FusedLocationCallback extends IInterface {

}
