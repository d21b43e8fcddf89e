/*
 * Follows the dashboard's pattern: a RecyclerView made in code, with a vertical
 * LinearLayoutManager, becomes the whole content, and a LoadList task fetches Constants.OTHERAPPS
 * off the main thread and then hands every entry to an OtherAppsAdapter.
 */
package yaps.indiangods.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import yaps.indiangods.adapter.OtherAppsAdapter;
import yaps.indiangods.models.News;
import yaps.indiangods.utils.Constants;
import yaps.indiangods.utils.LoadList;

/**
 * The other apps listed from OTHERAPPS, with an ad row wherever the list holds null.
 */
public class OtherApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new LoadList() {
            @Override
            protected void onPostExecute(ArrayList<News> list) {
                // LoadList keeps null entries in place, so adapter positions match the JSON
                // array's indices.
                recyclerView.setAdapter(new OtherAppsAdapter(list, OtherApps.this));
            }
        }.execute(Constants.OTHERAPPS);
    }
}
