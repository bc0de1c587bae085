package flc.ast.bean;

import java.io.File;

/**
 * A document or music row: icon resource, path and content uri of the file, display name, size.
 */
public class MyFileBean {
    private int icon;
    public String path;
    public File file;
    public String uri;
    public String name;
    public long size;
    public boolean selected;

    public MyFileBean(int icon, String path, String uri, String name, long size, boolean selected) {
        this.icon = icon;
        this.path = path;
        this.file = new File(path);
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }
}
