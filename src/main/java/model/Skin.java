package model;

/**
 * One entry of the "Skin" array: name_skin, skin_url (the skin PNG) and view_skin (the picture shown
 * in the list).
 */
public class Skin {
    public String name;
    public String url;
    public String viewUrl;
}
