/*
 * Shows a plain list of entry titles: onCreate starts a LoadList task on the URL that listUrl()
 * returns, and when it finishes each entry's title fills a simple_list_item_1 ArrayAdapter.
 * GalleryImagesActivity changes only that URL, by overriding listUrl().
 */
package yaps.indiangods.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import yaps.indiangods.models.News;
import yaps.indiangods.utils.LoadList;

/**
 * Lists the titles of the entries at the URL of the list extra.
 */
public class NewsActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoadList() {
            @Override
            protected void onPostExecute(ArrayList<News> list) {
                ArrayList<String> titles = new ArrayList<String>();
                for (News news : list) {
                    titles.add(news.getTitle());
                }
                setListAdapter(new ArrayAdapter<String>(NewsActivity.this, android.R.layout.simple_list_item_1, titles));
            }
        }.execute(listUrl());
    }

    /**
     * Called inside onCreate before the task starts, so an override must not rely on anything set
     * later.
     */
    protected String listUrl() {
        return getIntent().getStringExtra("list");
    }
}
