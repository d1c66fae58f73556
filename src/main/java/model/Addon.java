package model;

/**
 * One entry of the "Addons" array: name_add, add_url (the zip), addB_url and addR_url (the two
 * packs), view_add (the picture shown in the list) and des_add (the page the detail screen shows).
 */
public class Addon {
    public String name;
    public String zipUrl;
    public String mcpackUrl;
    public String secondMcpackUrl;
    public String imageUrl;
    public String description;

    public Addon() {
    }

    public Addon(String name, String zipUrl, String mcpackUrl, String secondMcpackUrl, String imageUrl,
                 String description) {
        this.name = name;
        this.zipUrl = zipUrl;
        this.mcpackUrl = mcpackUrl;
        this.secondMcpackUrl = secondMcpackUrl;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
