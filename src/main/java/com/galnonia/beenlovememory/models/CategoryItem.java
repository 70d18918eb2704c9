/*
 * Holds one pager page's title, description and drawable resource id, with plain accessors and no
 * logic.
 */
package com.galnonia.beenlovememory.models;

/**
 * A page of a pager: title, description and a drawable resource id.
 */
public class CategoryItem {

    public String title;
    public String description;
    /**
     * A drawable resource id; it stays 0, which is not a valid resource id, until set.
     */
    public int image;

    public CategoryItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
