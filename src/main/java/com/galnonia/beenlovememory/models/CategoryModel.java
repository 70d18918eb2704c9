package com.galnonia.beenlovememory.models;

/**
 * One row of the LOVE_TYPE table as shown in the category grid; imageID is the drawable picked
 * for the tile.
 */
public class CategoryModel {

    public int categoryId;
    /**
     * Kept apart from categoryId; both come from the LOVE_TYPE row.
     */
    public int typeId;
    public String categoryName;
    /**
     * A drawable resource id picked for the tile, not read from LOVE_TYPE. It is 0 until set.
     */
    public int imageID;

    public CategoryModel() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }
}
