package flc.ast.bean;

/**
 * A class folder under myClass: cover is the folder's path.
 */
public class MyClassBean {
    public String name;
    public String cover;
    public boolean selected;

    public MyClassBean(String name, String cover, boolean selected) {
        this.name = name;
        this.cover = cover;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
