/*
 * Stores favourite items in a local SQLite table keyed by an autoincrement id, with title, image
 * URL and description columns. addFavDetails adds rows, getAllFavs reads them newest first, and
 * isAlreadyFav and deleteFav find or remove them by exact title. The title therefore acts as the
 * lookup key, although the schema does not make it unique.
 */
package yaps.indiangods.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import yaps.indiangods.models.News;

public class DatabaseHandler extends SQLiteOpenHelper {

    public DatabaseHandler(Context context) {
        super(context, "offlinedata.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tb_favourites(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,image_url TEXT,description TEXT);");
    }

    /**
     * Raising the database version drops every saved favourite, because the table is recreated
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS tb_favourites");

        // Create tables again
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the insert; saving an existing title again
     * adds a second row.
     */
    public long addFavDetails(String title, String image_url, String description) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("image_url", image_url);
        values.put("description", description);
        long a=db.insert("tb_favourites", null, values);
        db.close();
        return a;
    }

    public ArrayList<News> getAllFavs() {
        ArrayList<News> alQueList = new ArrayList<News>();
        String selectQuery = "SELECT  * FROM tb_favourites order by id desc;";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by index in create-table order: 1 is title, 2 is image_url and
                // 3 is description, while the id at 0 is skipped.
                News que = new News(cursor.getString(1), cursor.getString(2));
                que.setDescription(cursor.getString(3));
                alQueList.add(que);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return alQueList;
    }

    public boolean isAlreadyFav(String title) {
        boolean fg = false;
        // sqlEscapeString wraps the title in single quotes and doubles any quote inside it, so a
        // title like Ram's becomes 'Ram''s' in the query.
        String selectQuery = "SELECT * FROM tb_favourites WHERE title=" + DatabaseUtils.sqlEscapeString(title) + ";";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int cnt = cursor.getCount();
        if (cnt > 0) {
            fg = true;
        }
        cursor.close();
        return fg;
    }

    public int deleteFav(String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with that exact title and returns how many were deleted, which is 0
        // when none matched.
        int size = db.delete("tb_favourites", " title= ?", new String[]{title});
        db.close();
        return size;
    }
}
