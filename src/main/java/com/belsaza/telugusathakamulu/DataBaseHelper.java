/*
 * Opens content.db, fills it once from a SQL script in raw resources, and answers the screens'
 * queries and writes over four tables: remedies, items, bookmarks and read_items. Query methods
 * return cursors that the caller must move and close. The per-item methods build their selection
 * from WHERE_IDS with args, or their row from ids, so each lookup, insert and delete keys on the
 * same (type_id, sub_type_id) pair.
 */
package com.belsaza.telugusathakamulu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Scanner;

/**
 * The app's content: collections (remedies) with their numbered items, plus bookmarks and read
 * records. Type ids are stored one-based; an item's sub_type_id is its one-based position.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Its two placeholders are filled by args in the same order, type id first.
     */
    private static final String WHERE_IDS = "type_id = ? AND sub_type_id = ?";
    /**
     * Kept so onCreate can open the seed script from resources.
     */
    private final Context context;

    public DataBaseHelper(Context context) {
        super(context, "content.db", null, 1);
        this.context = context;
    }

    /**
     * Runs res/raw/seed.sql, whose statements each end a line with a semicolon.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Take a script of CREATE TABLE t(x); then a blank line, then INSERT INTO t VALUES(1); on
        // the next line. The scanner yields two statements without their semicolons, one per
        // execSQL call, because the whitespace part of the delimiter also takes the blank line.
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.seed), "UTF-8")
                .useDelimiter(";\\s*\n");
        while (scanner.hasNext()) {
            db.execSQL(scanner.next());
        }
        // Closing the scanner also closes the raw resource stream it reads.
        scanner.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public Cursor getAllRemedies() {
        return getReadableDatabase().query("remedies", null, null, null, null, null, "type_id");
    }

    /**
     * The items of one collection (one-based type id) in sub_type_id order.
     */
    public Cursor getItems(int typeId) {
        // Sorting this way lets DetailActivity reach item n at cursor position n - 1.
        return getReadableDatabase().query("items", null, "type_id = ?",
                new String[]{String.valueOf(typeId)}, null, null, "sub_type_id");
    }

    public Cursor getAllBookMarks() {
        return getReadableDatabase().query("bookmarks", null, null, null, null, null, "rowid");
    }

    public boolean isBookmarked(int typeId, int subTypeId) {
        // Any positive count qualifies, so a duplicated bookmark row still reads as bookmarked.
        return count("bookmarks", typeId, subTypeId) != 0;
    }

    public void addBookmark(String name, String imageName, int typeId, int subTypeId) {
        ContentValues values = ids(typeId, subTypeId);
        values.put("name", name);
        values.put("image_name", imageName);
        getWritableDatabase().insert("bookmarks", null, values);
    }

    public void removeBookmark(int typeId, int subTypeId) {
        // Removes every row with the pair, duplicates included.
        getWritableDatabase().delete("bookmarks", WHERE_IDS, args(typeId, subTypeId));
    }

    /**
     * How many read records match; 0 means unread.
     */
    public int isRead(int typeId, int subTypeId) {
        return count("read_items", typeId, subTypeId);
    }

    public void markRead(int typeId, int subTypeId) {
        // If a constraint on read_items rejects the row, the insert is dropped instead of failing,
        // so calling this on every opening raises no error.
        getWritableDatabase().insertWithOnConflict("read_items", null, ids(typeId, subTypeId), SQLiteDatabase.CONFLICT_IGNORE);
    }

    private int count(String table, int typeId, int subTypeId) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, WHERE_IDS, args(typeId, subTypeId));
    }

    private static String[] args(int typeId, int subTypeId) {
        return new String[]{String.valueOf(typeId), String.valueOf(subTypeId)};
    }

    private static ContentValues ids(int typeId, int subTypeId) {
        ContentValues values = new ContentValues();
        values.put("type_id", typeId);
        values.put("sub_type_id", subTypeId);
        return values;
    }
}
