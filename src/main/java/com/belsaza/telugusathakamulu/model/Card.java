/*
 * Plain data holder for one list row: a text line, a drawable name and two ids. The two-argument
 * constructor leaves both ids at 0, which CardArrayAdapter treats as a card without ids and then
 * looks up by the current type and row position.
 */
package com.belsaza.telugusathakamulu.model;

public class Card {
    private String line1;

    private String imageName;

    private int typeId, subTypeID;

    /**
     * typeId and subTypeID stay 0 here.
     */
    public Card(String line1, String imageName) {
        this.line1 = line1;

        this.imageName = imageName;
    }

    /**
     * Used for bookmark cards, whose typeId is one-based; BookmarkActivity subtracts 1 when
     * copying it to ApplicationConstants.type_id.
     */
    public Card(String line1, String imageName, int typeId, int subTypeID) {
        this.line1 = line1;
        this.imageName = imageName;
        this.typeId = typeId;
        this.subTypeID = subTypeID;
    }



    public void setLine1(String line1) {
        this.line1 = line1;
    }


    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSubTypeID() {
        return subTypeID;
    }

    public void setSubTypeID(int subTypeID) {
        this.subTypeID = subTypeID;
    }

    public String getLine1() {

        return line1;
    }

    public String getImageName() {
        return imageName;
    }


}
