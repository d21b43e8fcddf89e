/*
 * Checks FirebaseMessagingService by calling onMessageReceived directly with data-only
 * RemoteMessages and reading the shadow NotificationManager. push() serves a folder holding only
 * the image, clears earlier notifications, delivers one message and waits for its notification;
 * tap() follows the content intent it posts. The tests cover the manifest registration for
 * MESSAGING_EVENT, title, text, ticker, picture, auto-cancel, the screen and extras each n_type
 * opens, two quick messages, and a message with no image.
 */
package yaps.indiangods.fcm;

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

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import yaps.indiangods.MainActivity;
import yaps.indiangods.Served;
import yaps.indiangods.activity.GalleryImagesActivity;
import yaps.indiangods.activity.NewsActivity;
import yaps.indiangods.activity.OtherApps;
import yaps.indiangods.activity.VideosActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    /**
     * The base that every URL extra is expected to start with.
     */
    private static final String API = "http://media-host.example/AllGods/APIs/v1/";

    /**
     * The application's NotificationManager and its shadow, read by every test for what was
     * posted.
     */
    private final NotificationManager manager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /**
     * Delivers a data message, and returns the notification posted.
     */
    private Notification push(String... keysAndValues) throws Exception {
        // Called with no paths it still serves a fresh folder holding IMAGE, so img_url resolves.
        Served.serve();
        // Clears notifications from earlier push() calls in the same test, so get(0) is this
        // message's.
        manager.cancelAll();
        deliver(Robolectric.setupService(FirebaseMessagingService.class), keysAndValues);
        // Posting may come after delivery returns; waitFor does not fail on timeout, so a missing
        // notification shows up as get(0) throwing.
        waitForNotifications(1);
        return notifications.getAllNotifications().get(0);
    }

    private static void deliver(FirebaseMessagingService service, String... keysAndValues) {
        Bundle data = new Bundle();
        // Values go in as strings, as FCM data payloads carry them.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
    }

    private void waitForNotifications(final int count) throws Exception {
        Served.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Using >= lets the wait end even when more than count have posted.
                return notifications.size() >= count;
            }
        });
    }

    private Intent tap(String nType) throws Exception {
        // Every type gets the same title, id and image, so only n_type changes between taps.
        Intent intent = shadowOf(push("n_type", nType, "title", "Diwali", "id", "7", "img_url", Served.IMAGE).contentIntent).getSavedIntent();
        assertEquals("notification", intent.getStringExtra("from"));
        return intent;
    }

    @Test
    public void newsMessagePostsAPictureNotificationThatOpensTheNews() throws Exception {
        // Resolving MESSAGING_EVENT against the app's manifest shows the service is registered to
        // receive it.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("yaps.indiangods");
        assertEquals(FirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveService(event, 0).serviceInfo.name);
        Notification notification = push("n_type", "news", "title", "Diwali", "message", "Lamps lit", "img_url", Served.IMAGE);
        assertEquals("Diwali", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lamps lit", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Diwali", notification.tickerText.toString());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(API + "news.php", intent.getStringExtra("list"));
        assertEquals("notification", intent.getStringExtra("from"));
    }

    @Test
    public void theTapOpensTheScreenThatTheTypeNames() throws Exception {
        Intent image = tap("image");
        assertEquals(GalleryImagesActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("Diwali", image.getStringExtra("title"));
        assertEquals("7", image.getStringExtra("id"));
        assertEquals(API + "gallery_images.php", image.getStringExtra("url"));
        // Both video types are expected to open the same non-promo playlist and category.
        for (String video : new String[]{"video", "promo_video"}) {
            Intent intent = tap(video);
            assertEquals(VideosActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(API + "video_playlist.php", intent.getStringExtra("list"));
            assertEquals(API + "videos_category.php", intent.getStringExtra("cat"));
        }
        Intent promo = tap("promo");
        assertEquals(VideosActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals(API + "promovideo_playlist.php", promo.getStringExtra("list"));
        assertEquals(API + "promovideos_category.php", promo.getStringExtra("cat"));
        Intent special = tap("special");
        assertEquals(NewsActivity.class.getName(), special.getComponent().getClassName());
        assertEquals(API + "special.php", special.getStringExtra("list"));
        assertEquals(OtherApps.class.getName(), tap("others").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap("greeting").getComponent().getClassName());
    }

    @Test
    public void twoMessagesBeforeTheFirstImageArrivesPostTwoNotificationsEachWithItsOwnTextAndTap() throws Exception {
        // One service gets both messages with no clearing between them, so the second notification
        // must neither replace the first nor take its tap intent.
        Served.serve();
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        deliver(service, "n_type", "news", "title", "Diwali", "message", "Lamps lit", "img_url", Served.IMAGE);
        deliver(service, "n_type", "special", "title", "Holi", "message", "Colours", "img_url", Served.IMAGE);
        waitForNotifications(2);
        Set<String> shown = new TreeSet<String>();
        for (Notification notification : notifications.getAllNotifications()) {
            // Sending the PendingIntent starts its activity, which the application's shadow
            // records as the next started one.
            notification.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            shown.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getString(Notification.EXTRA_TEXT) + " " + opened.getStringExtra("list"));
        }
        // Sets are compared so the order the two were posted in does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("Diwali: Lamps lit " + API + "news.php",
                "Holi: Colours " + API + "special.php")), shown);
    }

    @Test
    public void messageWithoutAnImageIsPostedWithoutAPicture() throws Exception {
        // No img_url key is sent at all here, rather than an empty one.
        Notification notification = push("n_type", "news", "title", "Diwali", "message", "Lamps lit");
        assertEquals("Lamps lit", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }
}
