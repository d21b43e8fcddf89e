package yaps.indiangods.activity;

import android.os.Bundle;

/**
 * Lists the titles of the images at the url extra for the id extra, under the title extra.
 */
public class GalleryImagesActivity extends NewsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected String listUrl() {
        return getIntent().getStringExtra("url") + "?id=" + getIntent().getStringExtra("id");
    }
}
