/*
 * Plain mutable holder for a report's title, image URL, content text and integer status, with no
 * validation in any setter.
 */
package unnamed;

public class ReportItem {
    private String title;
    private String imageUrl;
    private String content;
    /**
     * Only written here: unlike title and imageUrl, status and content have no getter.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
