package sorting;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.bean.MyAlbumDetailsBean;

/**
 * Newest day first. The dates read like "2024年5月1日 Wednesday"; only the day part is parsed.
 */
public class ItemComparator implements java.util.Comparator<MyAlbumDetailsBean> {

    @Override
    public int compare(MyAlbumDetailsBean o1, MyAlbumDetailsBean o2) {
        return Long.compare(TimeUtils.string2Millis(o2.getDate(), "yyyy年M月d日"), TimeUtils.string2Millis(o1.getDate(), "yyyy年M月d日"));
    }
}
