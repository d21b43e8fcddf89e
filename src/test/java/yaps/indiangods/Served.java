package yaps.indiangods;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a data folder served by the backend stand-in, and a wait on the main looper.
 */
public class Served {
    public static final String IMAGE = "http://media-host.example/img.png";

    /**
     * Serves a new folder that holds the launcher icon as IMAGE and each path's text, in which
     * ' stands for ".
     */
    public static void serve(String... pathsAndTexts) throws Exception {
        File folder = Files.createTempDirectory("data").toFile();
        Files.copy(Paths.get("src/main/res/mipmap/ic_launcher.png"), new File(folder, "img.png").toPath());
        for (int i = 0; i < pathsAndTexts.length; i += 2) {
            File file = new File(folder, pathsAndTexts[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndTexts[i + 1].replace('\'', '"').getBytes("UTF-8"));
        }
        BackendStandIn.start(folder);
    }

    /**
     * Runs the main looper until done, for five seconds at most.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
