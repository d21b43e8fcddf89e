package yaps.indiangods.utils;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import yaps.indiangods.models.News;

/**
 * Downloads a list endpoint's JSON array in a background thread; callers take the list in
 * onPostExecute. A null entry stays null, and a failure leaves the list empty.
 */
public class LoadList extends AsyncTask<String, String, ArrayList<News>> {

    @Override
    protected ArrayList<News> doInBackground(String... args) {
        ArrayList<News> list = new ArrayList<News>();
        try {
            JSONArray array = new JSONArray(new Scanner(new URL(args[0]).openStream(), "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                News news = null;
                if (item != null) {
                    news = new News(item.optString("title"), item.optString("image_url"));
                    news.setDescription(item.optString("description"));
                }
                list.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
