package yaps.indiangods.models;

/**
 * One entry of a list: a news item, video, app or favourite, with the columns of tb_favourites.
 */
public class News {
    private String title;
    private String imageUrl;
    private String description;

    public News(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
