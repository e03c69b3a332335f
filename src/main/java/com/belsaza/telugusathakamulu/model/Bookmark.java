/*
 * Carries one bookmarks row as four read-only values and turns a cursor over that table into a
 * list, looking up each column by name.
 */
package com.belsaza.telugusathakamulu.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved item. type_id is one-based, as stored.
 */
public class Bookmark {
    private String name;
    private String imageName;
    /**
     * Named after the table columns they hold.
     */
    private int type_id, sub_type_id;

    public Bookmark(String name, String imageName, int type_id, int sub_type_id) {
        this.name = name;
        this.imageName = imageName;
        this.type_id = type_id;
        this.sub_type_id = sub_type_id;
    }

    /**
     * Reads every row from the cursor's current position on.
     */
    public static List<Bookmark> fromCursor(Cursor cursor) {
        List<Bookmark> bookmarks = new ArrayList<>();
        // moveToNext advances before each read, so a fresh cursor at position -1 yields its first
        // row first and an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            bookmarks.add(new Bookmark(cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("image_name")),
                    cursor.getInt(cursor.getColumnIndex("type_id")),
                    cursor.getInt(cursor.getColumnIndex("sub_type_id"))));
        }
        return bookmarks;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public int getType_id() {
        return type_id;
    }

    public int getSub_type_id() {
        return sub_type_id;
    }
}
