/*
 * Checks the favourites store on one DatabaseHandler: two added rows listed newest first with
 * image URL and description, a title lookup that needs an exact match, and deletion that returns
 * how many rows went.
 */
package yaps.indiangods.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import yaps.indiangods.models.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void favouritesAreListedNewestFirstFoundByExactTitleAndDeleted() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        long first = db.addFavDetails("Ganesha", "http://media-host.example/g.png", "First");
        // Each add returns a larger id, and the apostrophe in the title must survive storing and
        // lookup.
        assertTrue(db.addFavDetails("Ram's Story", "http://media-host.example/r.png", "Second") > first);

        ArrayList<News> favs = db.getAllFavs();
        assertEquals(2, favs.size());
        assertEquals("Ram's Story", favs.get(0).getTitle());
        assertEquals("http://media-host.example/r.png", favs.get(0).getImageUrl());
        assertEquals("Second", favs.get(0).getDescription());
        assertEquals("Ganesha", favs.get(1).getTitle());

        assertTrue(db.isAlreadyFav("Ram's Story"));
        // A prefix of a stored title does not count as a match.
        assertFalse(db.isAlreadyFav("Ram"));
        assertEquals(1, db.deleteFav("Ram's Story"));
        assertFalse(db.isAlreadyFav("Ram's Story"));
        // Deleting a title already gone returns 0 rather than failing.
        assertEquals(0, db.deleteFav("Ram's Story"));
    }
}
