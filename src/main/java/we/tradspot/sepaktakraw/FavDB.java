/*
 * Stores favourite flags per video in one SQLite table, favoriteTable, whose five untyped columns
 * hold an upload's fields plus a status string. Rows are added with all five values bound by
 * position or as an all-NULL row. They are read back by id and cleared by setting fStatus to '0'
 * rather than by deleting.
 */
package we.tradspot.sepaktakraw;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavDB extends SQLiteOpenHelper {
    public static final String FAVORITE_STATUS = "fStatus";

    public FavDB(Context context) {
        // Schema version 1; onUpgrade is empty, so raising this number would leave the existing
        // table untouched.
        super(context, "FavDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favoriteTable (id, videoUrl, description, date, fStatus)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertEmpty() {
        // Each call adds another row with every column NULL, so repeated calls add more rows.
        getWritableDatabase().execSQL("INSERT INTO favoriteTable DEFAULT VALUES");
    }

    public void insertIntoTheDatabase(String id, String videoUrl, String description, String date, String favStatus) {
        // Values bind by position in the CREATE TABLE order (id, videoUrl, description, date,
        // fStatus), so the argument order must match it.
        getWritableDatabase().execSQL("INSERT INTO favoriteTable VALUES (?, ?, ?, ?, ?)",
                new Object[]{id, videoUrl, description, date, favStatus});
    }

    public Cursor read_all_data(String id) {
        // The caller must close the returned cursor; an unknown id gives an empty cursor.
        return getReadableDatabase().rawQuery("SELECT * FROM favoriteTable WHERE id = ?", new String[]{id});
    }

    public void remove_fav(String id) {
        // An id with no matching row updates nothing.
        getWritableDatabase().execSQL("UPDATE favoriteTable SET fStatus = '0' WHERE id = ?", new Object[]{id});
    }
}
