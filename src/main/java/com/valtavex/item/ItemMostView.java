/*
 * Holds one video as it moves between the server parser, the recent-videos database and the video
 * rows. Every field is a string stored as given, with nothing checked, so values such as the view
 * count are parsed only where they are shown.
 */
package com.valtavex.item;

public class ItemMostView {

    private String id;
    private String categoryId;
    private String categoryName;
    /**
     * Set from the server's answer but not saved in the recent table, so an item read back from it
     * has no URL.
     */
    private String videoUrl;
    /**
     * For "youtube" videos this id builds the thumbnail URL; the recent table keeps it in the
     * playid column.
     */
    private String videoId;
    private String videoName;
    private String duration;
    /**
     * Set from the server's answer but not saved in the recent table.
     */
    private String description;
    private String imageUrl;
    /**
     * Chooses the thumbnail source in the video row: "youtube", or the image URL for any other
     * value.
     */
    private String type;
    /**
     * The view count as text, from total_views or the rate column; it must parse as an int where a
     * row shows it.
     */
    private String viewC;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getViewC() {
        return viewC;
    }

    public void setViewC(String viewC) {
        this.viewC = viewC;
    }
}
