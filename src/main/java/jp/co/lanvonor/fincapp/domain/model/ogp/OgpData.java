package jp.co.lanvonor.fincapp.domain.model.ogp;

/**
 * The Open Graph preview of one link in a chat message: its page's title, description and image.
 */
public class OgpData {
    private String url;
    private String title;
    private String description;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
