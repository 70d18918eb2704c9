package com.galnonia.beenlovememory.models;

/**
 * A dashboard tile or icon: a LOVE_TYPE row (typeId is the category id) or one of the fixed
 * dashboard icons (1111 categories, 2222 picture quotes, 3333 latest, 4444 articles).
 */
public class CategoryModel2 extends Category {

    public String categoryName;
    /**
     * The icon type as text. The fixed dashboard ids live in typeId, inherited from Category.
     */
    public String type;

    public CategoryModel2() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
