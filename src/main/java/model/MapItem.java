package model;

/**
 * One entry of the "Maps" array: name_map, map_url (the world zip), view_map (the picture shown in
 * the list) and des_map (the page the detail screen shows).
 */
public class MapItem {
    public String name;
    public String downloadUrl;
    public String imageUrl;
    public String description;

    public MapItem() {
    }

    public MapItem(String name, String downloadUrl, String imageUrl, String description) {
        this.name = name;
        this.downloadUrl = downloadUrl;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
