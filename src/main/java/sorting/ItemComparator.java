package sorting;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import flc.ast.bean.MyAlbumDetailsBean;

/**
 * Newest day first. The dates read like "2024年5月1日 Wednesday"; only the day part is parsed.
 */
public class ItemComparator implements java.util.Comparator<MyAlbumDetailsBean> {
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");

    @Override
    public int compare(MyAlbumDetailsBean o1, MyAlbumDetailsBean o2) {
        return Long.compare(dayOf(o2), dayOf(o1));
    }

    private long dayOf(MyAlbumDetailsBean bean) {
        try {
            return sdf.parse(bean.getDate()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
