/*
 * Builds the dashboard in code: a RecyclerView with a vertical LinearLayoutManager becomes the
 * whole content, and a LoadList task fetches Constants.DASHBOARD_DETAILS off the main thread, then
 * gives the entries to a VideosAdapter.
 */
package yaps.indiangods;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import yaps.indiangods.adapter.VideosAdapter;
import yaps.indiangods.models.News;
import yaps.indiangods.utils.Constants;
import yaps.indiangods.utils.LoadList;

/**
 * The launcher's dashboard: the promo video cards listed from DASHBOARD_DETAILS.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new LoadList() {
            @Override
            protected void onPostExecute(ArrayList<News> list) {
                // Runs on the main thread after the download; when the download fails the adapter
                // gets an empty list, not null.
                recyclerView.setAdapter(new VideosAdapter(list, MainActivity.this));
            }
        }.execute(Constants.DASHBOARD_DETAILS);
    }
}
