package yaps.indiangods;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

/**
 * Starts the app in its host here, Robolectric, as the launcher does, with the backend stand-in
 * serving the folder -Ddata, and prints what the dashboard shows:
 * mvn test -Dtest=Start -Ddata=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendStandIn.start(new File(System.getProperty("data", "data")));
        show(Robolectric.setupActivity(MainActivity.class));
    }

    /**
     * Waits until the screen's list is loaded and its images are shown, for five seconds at
     * most, then prints the text of each view shown, and whether each image view holds an image.
     */
    static void show(final Activity activity) throws Exception {
        Served.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loaded(activity.getWindow().getDecorView());
            }
        });
        print(activity.getWindow().getDecorView());
    }

    private static boolean loaded(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == null
                || view instanceof AdapterView && ((AdapterView) view).getAdapter() == null
                || view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!loaded(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(((ImageView) view).getDrawable() == null ? "[no image]" : "[image]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
