/*
 * One media file in a day's group: its path, plus a checked flag that the grid flips in edit mode.
 */
package flc.ast.bean;

public class MyAlbumDetailsItemBean {
    private String path;
    public boolean checked;

    public MyAlbumDetailsItemBean(String path, boolean checked) {
        this.path = path;
        this.checked = checked;
    }

    public String getPath() {
        return path;
    }
}
