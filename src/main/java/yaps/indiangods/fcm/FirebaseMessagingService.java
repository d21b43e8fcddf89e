/*
 * Turns each incoming push data message into a system notification whose picture is downloaded
 * first. onMessageReceived copies the payload keys into the fields, and showNotification(String)
 * starts a LoadImage task for img_url. When the download ends, onPostExecute calls
 * showNotification(Bitmap) on the main thread, which picks the screen to open from n_type and
 * posts the notification. Both the receive step and the post step lock the service, so restoring
 * one message's fields and building its notification cannot interleave with a newer message
 * writing those fields.
 */
package yaps.indiangods.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import yaps.indiangods.MainActivity;
import yaps.indiangods.R;
import yaps.indiangods.activity.GalleryImagesActivity;
import yaps.indiangods.activity.NewsActivity;
import yaps.indiangods.activity.OtherApps;
import yaps.indiangods.activity.VideosActivity;

/**
 * Builds a notification from the data payload. The fields hold the newest message; each image
 * download keeps its own message's values and puts them back before it posts that notification.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    String title;
    String id;
    String mMessage;
    String description;
    String mImgUrl;
    String n_type;
    @Override
    public synchronized void onMessageReceived(RemoteMessage remoteMessage) {
        title = remoteMessage.getData().get("title");
        id = remoteMessage.getData().get("id");
        mImgUrl = remoteMessage.getData().get("img_url");
        description = remoteMessage.getData().get("message");
        n_type=remoteMessage.getData().get("n_type");
        // The message text is stored in description and also passed on, and
        // showNotification(String) keeps it as mMessage, which becomes the summary and content
        // text.
        showNotification(remoteMessage.getData().get("message"));
    }

    private void showNotification(String message) {
        mMessage =message;
        // The task is constructed here, while onMessageReceived still holds the service lock, so
        // its field initializer captures this message's values before a later message can
        // overwrite them.
        new LoadImage().execute(mImgUrl);
    }
    private void showNotification(Bitmap bitmap) {
        String rawData =
                "<h3 style='color:blue;'>"+title+"</h3>"
                        +"<img src='"+mImgUrl+"' style='display:inline;' height='auto' width='100%'>"
                        +mMessage;
        int icon = R.mipmap.ic_launcher;
        Intent intenturl=null;
        // The checks run in order and use contains, so the first matching word wins; an n_type of
        // promo_video matches video first and opens the regular playlist, not the promo one.
        if(n_type.contains("image"))
        {
            intenturl=new Intent(this, GalleryImagesActivity.class);
            intenturl.putExtra("title",title);
            intenturl.putExtra("id",id);
            intenturl.putExtra("url","http://media-host.example/AllGods/APIs/v1/gallery_images.php");
        }
        else if(n_type.contains("video"))
        {
            intenturl=new Intent(this, VideosActivity.class);
            intenturl.putExtra("list","http://media-host.example/AllGods/APIs/v1/video_playlist.php");
            intenturl.putExtra("cat","http://media-host.example/AllGods/APIs/v1/videos_category.php");
        }
        else if(n_type.contains("promo"))
        {
            intenturl=new Intent(this, VideosActivity.class);
            intenturl.putExtra("list","http://media-host.example/AllGods/APIs/v1/promovideo_playlist.php");
            intenturl.putExtra("cat","http://media-host.example/AllGods/APIs/v1/promovideos_category.php");
        }
        else if(n_type.contains("news"))
        {
            intenturl=new Intent(this, NewsActivity.class);
            intenturl.putExtra("list","http://media-host.example/AllGods/APIs/v1/news.php");
        }
        else if(n_type.contains("special"))
        {
            intenturl=new Intent(this, NewsActivity.class);
            intenturl.putExtra("list","http://media-host.example/AllGods/APIs/v1/special.php");
        }
        else if(n_type.contains("others"))
        {
            intenturl=new Intent(this, OtherApps.class);
        }
        else
        {
            // Any n_type that matches none of the words opens the main screen.
            intenturl=new Intent(this, MainActivity.class);
        }
        // Each branch's intent gets the from extra set to notification, in the same way
        // VideosAdapter sets it to dash.
        intenturl.putExtra("from","notification");
        // IDs are drawn from 0 to 999, so two notifications can share one, and the later then
        // replaces the earlier in the shade.
        int mNotificationId = new Random().nextInt(1000);
        // The request code is the notification's ID, so FLAG_CANCEL_CURRENT cancels only the tap
        // action of a notification that this one replaces.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, mNotificationId, intenturl, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText("asdasdasd ads assd asd assd asd assd asdd asasd assd assd asd asd asd asdasd assd asdasdas assd asd assd as asdsad asd assda asd ad asda sd assdasd assd asds asdsa sd assd asdsad asd assd assd message adas asdass  ass asdasd asdasd as ");

        // The downloaded bitmap becomes the expanded picture, with the title as its heading and
        // the message as its summary line.
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(bitmap);
        bigPicStyle.setBigContentTitle(title);
        bigPicStyle.setSummaryText(mMessage);
        android.support.v7.app.NotificationCompat.Builder mBuilder =
                new android.support.v7.app.NotificationCompat.Builder(this);
        // setWhen(0) passes 0 as the timestamp instead of the posting time, and setAutoCancel
        // removes the notification once it is tapped.
        Notification notification = mBuilder.setSmallIcon(icon).setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(bigPicStyle)
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentText(mMessage)
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(mNotificationId, notification);

    }


    /**
     * AsyncTask runs doInBackground off the main thread and onPostExecute back on it, so the
     * network read never blocks the UI and the notification is built on the main thread.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {
        // This message's values, as a later message overwrites the service's fields.
        final String[] message = {title, id, mImgUrl, mMessage, n_type};

        /**
         * Downloading file in background thread
         */
        @Override
        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            try {
                // decodeStream returns null when the bytes are not an image; a failed download
                // leaves null too.
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap image) {

            // With a null image, for example when img_url is missing, the notification has no picture.
            synchronized (FirebaseMessagingService.this) {
                // The indexes must follow the order of the array built when the task was created:
                // title, id, image URL, message, type.
                title = message[0]; id = message[1]; mImgUrl = message[2]; mMessage = message[3]; n_type = message[4];
                showNotification(image);
            }

        }
    }
}
