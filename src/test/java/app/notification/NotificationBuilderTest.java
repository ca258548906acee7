/*
 * Robolectric tests of turning push data into a notification. The first puts the keys of a
 * notification message into a Bundle and parses them with NotificationParamsBuilder. It then
 * builds through NotificationBuilder and checks the title, text, channel, small icon and tag. The
 * second checks that LocalizedMessage turns a JSON argument array holding a string, a number and a
 * boolean into strings.
 */
package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.os.Bundle;

import com.ralneto.datingapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationBuilderTest {

    @Test
    public void buildsTheNotificationThePushDataDescribes() {
        Application context = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("gcm.n.title", "New match");
        data.putString("gcm.n.body", "Anna likes you too");
        data.putString("gcm.n.android_channel_id", "default_channel");
        // The icon is given as a drawable name and must resolve to that drawable's resource id.
        data.putString("gcm.n.icon", "ic_push");
        data.putString("gcm.n.tag", "match");

        NotificationParams params = new NotificationParamsBuilder(context, data).build();
        NotificationWrapper wrapper = new NotificationBuilder(context, new NotificationSource(params)).build();
        // The tag is checked on the wrapper, not on the Notification, which has no tag of its own.
        Notification notification = wrapper.builder.build();

        assertEquals("New match", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Anna likes you too", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("default_channel", notification.getChannelId());
        assertEquals(R.drawable.ic_push, notification.getSmallIcon().getResId());
        assertEquals("match", wrapper.tag);
    }

    @Test
    public void formatArgumentsMayBeNumbersOrBooleans() {
        Bundle data = new Bundle();
        // The arguments arrive as a JSON array written in a string.
        data.putString("gcm.n.body_loc_args", "[\"Anna\", 3, true]");

        // Given the base key gcm.n.body, it reads the matching _loc_args entry. The number and the
        // boolean come back as their plain text.
        assertArrayEquals(new String[] {"Anna", "3", "true"},
            new LocalizedMessage("NotificationParams", data).getStringArgs("gcm.n.body"));
    }
}
