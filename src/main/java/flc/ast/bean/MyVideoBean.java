package flc.ast.bean;

/**
 * A video file: cover is the file's path.
 */
public class MyVideoBean {
    public String name;
    public String cover;
    public boolean selected;

    public MyVideoBean(String name, String cover, boolean selected) {
        this.name = name;
        this.cover = cover;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
