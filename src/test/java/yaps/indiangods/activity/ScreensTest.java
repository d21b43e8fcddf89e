/*
 * Checks that NewsActivity, VideosActivity and GalleryImagesActivity each list the titles served
 * at the URL they are given. One folder is served for all three screens; open() builds each screen
 * with its extras and waits for its list adapter, and titles() joins the strings shown with
 * commas.
 */
package yaps.indiangods.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import yaps.indiangods.Served;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Served paths below are this prefix without the host, since BackendStandIn maps the request
     * path onto the data folder.
     */
    private static final String API = "http://media-host.example/AllGods/APIs/v1/";

    /**
     * Starts the screen with the extras and waits for its list.
     */
    private static ListActivity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        final ListActivity activity = (ListActivity) Robolectric.buildActivity(screen, intent).setup().get();
        Served.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is set only once the LoadList task finishes, so its presence marks
                // the list as loaded.
                return activity.getListAdapter() != null;
            }
        });
        return activity;
    }

    /**
     * Returns the titles that the screen shows, joined by commas.
     */
    private static String titles(ListActivity activity) {
        ListAdapter adapter = activity.getListAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are the title strings themselves, so two titles give e.g. "Diwali,Holi".
            titles.append(i == 0 ? "" : ",").append(adapter.getItem(i));
        }
        return titles.toString();
    }

    @Test
    public void eachScreenListsTheTitlesServedAtItsUrl() throws Exception {
        // The gallery is served with and without the query; BackendStandIn prefers the file named
        // with "?id=7", so seeing "Temple,Lamp" proves the id was sent.
        Served.serve("AllGods/APIs/v1/news.php", "[{'title':'Diwali'},{'title':'Holi'}]",
                "AllGods/APIs/v1/promovideo_playlist.php", "[{'title':'Aarti'}]",
                "AllGods/APIs/v1/gallery_images.php?id=7", "[{'title':'Temple'},{'title':'Lamp'}]",
                "AllGods/APIs/v1/gallery_images.php", "[{'title':'Any'}]");
        assertEquals("Diwali,Holi", titles(open(NewsActivity.class, "list", API + "news.php")));
        assertEquals("Aarti", titles(open(VideosActivity.class, "list", API + "promovideo_playlist.php",
                "cat", API + "promovideos_category.php", "from", "dash")));
        ListActivity gallery = open(GalleryImagesActivity.class, "title", "Festival", "id", "7", "url", API + "gallery_images.php");
        assertEquals("Temple,Lamp", titles(gallery));
        assertEquals("Festival", gallery.getTitle().toString());
    }
}
