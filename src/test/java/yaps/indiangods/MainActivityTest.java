/*
 * Checks the dashboard against a served list of two cards. Each test serves dashboard_details.php,
 * starts MainActivity, and waits until both cards are bound and their images loaded before reading
 * views through VideosAdapter.ViewHolder fields. The tests cover titles, images, one item
 * animation per card, and the intent that a card tap starts.
 */
package yaps.indiangods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import yaps.indiangods.activity.VideosActivity;
import yaps.indiangods.adapter.VideosAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so the tap test can read the activity's next started intent.
     */
    private Activity activity;

    private RecyclerView dashboard() throws Exception {
        Served.serve("AllGods/APIs/v1/dashboard_details.php",
                "[{'title':'Ganesha','image_url':'" + Served.IMAGE + "'},{'title':'Shiva','image_url':'" + Served.IMAGE + "'}]");
        activity = Robolectric.setupActivity(MainActivity.class);
        // MainActivity sets the RecyclerView itself as content, so it is the content frame's only
        // child.
        final RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Served.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The child count is checked first because card() returns null for a row not yet
                // laid out, and both images must be loaded.
                return list.getChildCount() == 2 && card(list, 1).iv.getDrawable() != null && card(list, 0).iv.getDrawable() != null;
            }
        });
        return list;
    }

    private static VideosAdapter.ViewHolder card(RecyclerView list, int position) {
        return (VideosAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void dashboardShowsTheServedCardsSlidingIn() throws Exception {
        RecyclerView list = dashboard();
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "Ganesha" : "Shiva", card(list, i).tvName.getText().toString());
            assertNotNull(card(list, i).iv.getDrawable());
            // Exactly one animation is expected on each card's itemView.
            assertEquals(1, shadowOf(card(list, i).itemView).getAnimations().size());
        }
    }

    @Test
    public void cardTapOpensThePromoPlaylist() throws Exception {
        // Taps the second card; its intent is read from the activity kept by dashboard().
        card(dashboard(), 1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://media-host.example/AllGods/APIs/v1/promovideo_playlist.php", started.getStringExtra("list"));
        assertEquals("http://media-host.example/AllGods/APIs/v1/promovideos_category.php", started.getStringExtra("cat"));
        assertEquals("dash", started.getStringExtra("from"));
    }
}
