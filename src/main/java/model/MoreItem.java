package model;

/**
 * One entry of the "More" array: id, title, image (the icon) and link (opened on a tap).
 */
public class MoreItem {
    public int id;
    public String title;
    public String image;
    public String link;

    public MoreItem() {
    }

    public MoreItem(int id, String title, String image, String link) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
