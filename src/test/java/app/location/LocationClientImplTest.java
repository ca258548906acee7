/*
 * A Robolectric test of LocationClientImpl's connection life cycle. It plants a GPS fix in the
 * shadowed LocationManager and makes bindService for the named component return a
 * DeviceLocationService binder. It then connects and runs the main looper so the bind and the
 * onConnected callback complete. It checks that the last location equals the planted fix. After
 * disconnect it checks that the client reports not connected, has unbound itself as a service
 * connection, and refuses to read a location.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationClientImplTest {

    @Test
    public void readsTheLastLocationOverTheBinderUntilDisconnected() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        shadowOf((LocationManager) context.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(context).setComponentNameAndServiceForBindService(
            new ComponentName("com.google.android.gms", "LocationService"), new DeviceLocationService(context));
        // An array, because Java lambdas and anonymous classes may only capture effectively final
        // locals. It counts onConnected calls.
        int[] connected = new int[1];
        LocationClientImpl client = new LocationClientImpl(context, Looper.getMainLooper(),
            new BaseGmsClient.BaseConnectionCallbacks() {
                public void onConnected(Bundle hint) { connected[0]++; }
                public void onConnectionSuspended(int cause) { }
            },
            result -> fail("connection failed: " + result), "test");

        client.connect();
        // Runs the tasks queued on the main looper, where the bind result and the connection
        // callback are delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connected[0]);
        Location last = client.getLastLocation();
        // The coordinates are doubles and should come back exactly, so the tolerance is tiny.
        assertEquals(52.52, last.getLatitude(), 1e-9);
        assertEquals(13.40, last.getLongitude(), 1e-9);

        client.disconnect();
        assertFalse(client.isConnected());
        // The client is itself the ServiceConnection, so it must be in the shadow's list of
        // unbound connections.
        assertTrue(shadowOf(context).getUnboundServiceConnections().contains(client));
        // Only an IllegalStateException passes. A location, or any other exception, fails the
        // test.
        try {
            client.getLastLocation();
            fail("read a location after disconnect");
        } catch (IllegalStateException expected) {
        }
    }
}
