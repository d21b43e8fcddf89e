package yaps.indiangods.activity;

/**
 * Lists the titles of the videos at the URL of the list extra, as NewsActivity does.
 */
public class VideosActivity extends NewsActivity {
}
