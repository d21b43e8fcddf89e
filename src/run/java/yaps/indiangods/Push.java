/*
 * Runs a single push from the command line under Robolectric. It starts BackendStandIn on the
 * -Ddata folder, which defaults to "data", builds a data message from whichever of five system
 * properties are set, and hands it straight to FirebaseMessagingService.onMessageReceived. It then
 * polls the shadow NotificationManager, prints the first notification's title, text and whether it
 * holds a picture, and builds the screen its content intent names, which Start.show prints.
 */
package yaps.indiangods;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import backend.BackendStandIn;
import yaps.indiangods.fcm.FirebaseMessagingService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does FCM's part, which can't be had here: delivers a data message of the keys given as -Dtitle,
 * -Did, -Dimg_url, -Dmessage and -Dn_type to the push service, with the backend stand-in serving
 * the folder -Ddata, prints the notification posted, then taps it and prints the screen opened:
 * mvn test -Dtest=Push -Ddata=FOLDER -Dn_type=news -Dtitle=Diwali -Dimg_url=URL
 */
@RunWith(RobolectricTestRunner.class)
public class Push {

    @Test
    public void push() throws Exception {
        BackendStandIn.start(new File(System.getProperty("data", "data")));
        Bundle data = new Bundle();
        for (String key : new String[]{"title", "id", "img_url", "message", "n_type"}) {
            // Properties that are not set are left out of the bundle rather than put in as null,
            // so the service sees only the keys given.
            if (System.getProperty(key) != null) {
                data.putString(key, System.getProperty(key));
            }
        }
        Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        final ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The service may post after onMessageReceived returns, so the main looper runs while
        // polling; waitFor stops after five seconds without failing.
        Served.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notifications.size() > 0;
            }
        });
        // Because waitFor does not fail on timeout, this check covers the case where nothing was
        // posted.
        if (notifications.size() == 0) {
            System.out.println("No notification posted");
            return;
        }
        Notification notification = notifications.getAllNotifications().get(0);
        System.out.println("Title: " + notification.extras.get(Notification.EXTRA_TITLE));
        System.out.println("Text: " + notification.extras.get(Notification.EXTRA_TEXT));
        System.out.println("Picture: " + (notification.extras.get(Notification.EXTRA_PICTURE) != null));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        System.out.println("Tap opens: " + tap.getComponent().getClassName());
        for (String key : new TreeSet<String>(tap.getExtras().keySet())) {
            System.out.println("  " + key + " = " + tap.getStringExtra(key));
        }
        // Builds the activity class that the tap names, with the tap intent and its extras, as the
        // system would.
        Start.show(Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap).setup().get());
    }
}
