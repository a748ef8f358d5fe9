/*
 * A plain holder for one category's id, name and image URL, set field by field and read by
 * HomeCatAdapter to fill its rows. No value is checked or changed on the way in.
 */
package com.valtavex.item;

public class ItemCategory {

    private String categoryId;
    private String categoryName;
    private String categoryImageUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public void setCategoryImageUrl(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }
}
