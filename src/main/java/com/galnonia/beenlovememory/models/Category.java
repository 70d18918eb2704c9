package com.galnonia.beenlovememory.models;

/**
 * A dashboard entry keyed by its type id (a LOVE_TYPE id, or one of the fixed ids such as 5555
 * for short quotes). CategoryModel2 adds the name and the icon type.
 */
public class Category {

    public int typeId;

    public Category() {
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Accepts any int, including the fixed dashboard ids.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
