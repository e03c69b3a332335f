/*
 * Holds one row of a type list: an id, a display name, an image name and a status string. The two
 * static factories build an instance from a Cursor's REMEDIE_NAME and IMAGE_NAME columns.
 * fromCursor reads the row the cursor already points at, while fromCursorId moves to the first row
 * itself. Both factories fill only the name and image, so id and status keep their defaults.
 */
package com.belsaza.telugusathakamulu.model;

import android.content.Context;
import android.database.Cursor;

public class RemedieModel {

    private int Id;
    private String remedieType;
    private String Image_name;

    /**
     * The status field is declared further down, which Java allows.
     */
    public RemedieModel(int id, String remedieType, String image_name, String status) {
        Id = id;
        this.remedieType = remedieType;
        Image_name = image_name;
        this.status = status;
    }

    public RemedieModel(String remedieType) {
        this.remedieType = remedieType;
    }

    public RemedieModel(){}

    public RemedieModel(String remedieType, String imageName) {

        Image_name = imageName;
        this.remedieType = remedieType;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getRemedieType() {
        return remedieType;
    }

    public void setRemedieType(String remedieType) {
        this.remedieType = remedieType;
    }

    public String getImage_name() {
        return Image_name;
    }

    public void setImage_name(String image_name) {
        Image_name = image_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;

    /**
     * Reads the current row without moving the cursor, so the caller must have positioned it on a
     * row.
     */
    public static RemedieModel fromCursor(Cursor cursor) {

         String  REMEDIE_TYPE = "REMEDIE_NAME";
        String IMAGE_NAME = "IMAGE_NAME";
        int remedieColumnIndex = cursor.getColumnIndex(REMEDIE_TYPE);
        int imageColumnIndex = cursor.getColumnIndex(IMAGE_NAME);

        String remedie = cursor.getString(remedieColumnIndex);
        String imageString = cursor.getString(imageColumnIndex);

        return new RemedieModel(remedie, imageString);
    }

    private Context ctx;

    /**
     * Always reads the first row, whatever position the cursor had, or gives null without one.
     */
    public static RemedieModel fromCursorId(Cursor cursor) {

        // moveToFirst returns false on an empty cursor; it also moves the cursor, so a caller
        // looping over the same cursor loses its place.
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }

         String  REMEDIE_TYPE = "REMEDIE_NAME";
        String IMAGE_NAME = "IMAGE_NAME";

        int remedieColumnIndex = cursor.getColumnIndex(REMEDIE_TYPE);
        int imageColumnIndex = cursor.getColumnIndex(IMAGE_NAME);

        String remedie = cursor.getString(remedieColumnIndex);
        String imageString = cursor.getString(imageColumnIndex);

        return new RemedieModel(remedie, imageString);
    }
}
