/*
 * Turns a list of media files into one bean per calendar day of last modification, each holding
 * that day's files unselected, with the bean list ordered by ItemComparator.
 */
package album;

import com.stark.picselect.entity.SelectMediaEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import sorting.ItemComparator;
import util.DateFormatUtil;
import util.FileUtil;

/**
 * Groups media by the day they were last modified, newest day first, as AlbumDetailsActivity
 * groups an album's files.
 */
public class MediaItemMapper {

    public static List<MyAlbumDetailsBean> map(List<SelectMediaEntity> mediaList) {
        // The key is the full formatted date with the weekday name in the default locale, so files
        // modified on the same date share one key whatever their time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 EEEE");
        Map<String, List<MyAlbumDetailsItemBean>> groups = new HashMap<>();
        for (SelectMediaEntity entity : mediaList) {
            String day = DateFormatUtil.formatMillis(FileUtil.getFileLastModified(entity.getPath()), sdf);
            // computeIfAbsent makes the day's list on its first file; e.g. three files from two
            // dates give two lists, of sizes 2 and 1.
            groups.computeIfAbsent(day, k -> new ArrayList<>()).add(new MyAlbumDetailsItemBean(entity.getPath(), false));
        }
        List<MyAlbumDetailsBean> beans = new ArrayList<>();
        for (Map.Entry<String, List<MyAlbumDetailsItemBean>> entry : groups.entrySet()) {
            beans.add(new MyAlbumDetailsBean(entry.getKey(), entry.getValue(), false));
        }
        // The HashMap gives no order, so this sort alone fixes the order of the returned beans.
        Collections.sort(beans, new ItemComparator());
        return beans;
    }
}
