package flc.ast.bean;

import java.util.List;

/**
 * One day's group of media; date is like "2024年5月1日 Wednesday".
 */
public class MyAlbumDetailsBean {
    private String date;
    public List<MyAlbumDetailsItemBean> items;
    public boolean checked;

    public MyAlbumDetailsBean(String date, List<MyAlbumDetailsItemBean> items, boolean checked) {
        this.date = date;
        this.items = items;
        this.checked = checked;
    }

    public String getDate() {
        return date;
    }
}
