/*
 * Runs the app's push service under Robolectric against the Firebase stubs and checks what it
 * leaves behind. One test feeds it a data-only message and a notification-only message, then waits
 * for two shown notifications. The other hands it a token and reads its log.
 */
package co.melmerix.dtv.networking;

import static co.melmerix.dtv.Api.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.WorkManagerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.firebase.messaging.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataAndNotificationPushesBecomeNotifications() {
        // The OS's part on a phone: it creates WorkManager's initializer provider.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "co.melmerix.dtv.workmanager-init");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // A data-only message: the title and body travel in the data map, and the notification is
        // null.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Data title");
        data.put("body", "Data body");
        service.onMessageReceived(new RemoteMessage(data, null));
        // A notification-only message: the data map is null, yet the test still expects a
        // notification titled from it.
        service.onMessageReceived(new RemoteMessage(null, new RemoteMessage.Notification("Shown title", "Shown body")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(manager).size() == 2);
        // Each notification is reduced to a "title|body" string in a set, so the order in which
        // the two were posted does not matter.
        Set<String> shown = new HashSet<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            shown.add(shadowOf(notification).getContentTitle() + "|" + shadowOf(notification).getContentText());
        }
        assertEquals(new HashSet<>(Arrays.asList("Data title|Data body", "Shown title|Shown body")), shown);
    }

    @Test
    public void logsANewToken() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // Only the first log entry under the tag is read, so the token must appear in the first
        // message the service logs there.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").get(0).msg.contains("token-1"));
    }
}
