package yaps.indiangods.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import yaps.indiangods.Served;
import yaps.indiangods.adapter.OtherAppsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
    /**
     * Set by open() and read by appRow() and the tap assertions, so each test must call open()
     * first.
     */
    private Activity activity;
    private RecyclerView list;

    private OtherAppsAdapter.AppViewHolder appRow(int position) {
        return (OtherAppsAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void open() throws Exception {
        Served.serve("CPIMPadayatra/APIs/v1/othersapp.php", "[{'title':'Rama','image_url':'" + Served.IMAGE
                + "','description':'com.example.rama'},null,{'title':'Sita','image_url':'" + Served.IMAGE
                + "','description':'com.example.sita'}]");
        activity = Robolectric.setupActivity(OtherApps.class);
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Served.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows 0 and 2 are app rows; row 1 is the ad row, which has no ivNews, so its
                // image is not awaited.
                return list.getChildCount() == 3 && appRow(0).ivNews.getDrawable() != null && appRow(2).ivNews.getDrawable() != null;
            }
        });
    }

    @Test
    public void listsAppRowsWithAnAdRowWhereTheListHoldsNull() throws Exception {
        open();
        assertEquals("Rama", appRow(0).tvTitle.getText().toString());
        assertEquals("Sita", appRow(2).tvTitle.getText().toString());
        assertNotEquals(Typeface.DEFAULT, appRow(0).tvTitle.getTypeface());
        assertNotNull(appRow(2).ivNews.getDrawable());
        OtherAppsAdapter.AdsViewHolder ad = (OtherAppsAdapter.AdsViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Adloaded...", ad.test.getText().toString());
        assertNotNull(ad.adView);
    }

    @Test
    public void installAndRowTapOpenTheMarketListing() throws Exception {
        open();
        appRow(2).btnInstall.performClick();
        assertEquals("market://details?id=com.example.sita", shadowOf(activity).getNextStartedActivity().getDataString());
        appRow(0).itemView.performClick();
        assertEquals("market://details?id=com.example.rama", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoMarketAppTheStorePageOpens() throws Exception {
        open();
        String page = "https://play.google.com/store/apps/details?id=com.example.sita";
        // Only the web page is registered as resolvable, and with checkActivities on, starting an
        // intent that nothing resolves fails, so the market link finds no handler.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        appRow(2).btnInstall.performClick();
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
