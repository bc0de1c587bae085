package flc.ast.bean;

/**
 * An album folder: cover is the folder's path.
 */
public class MyAlbumBean {
    public String name;
    public String cover;
    public boolean selected;

    public MyAlbumBean(String name, String cover, boolean selected) {
        this.name = name;
        this.cover = cover;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
