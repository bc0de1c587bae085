/*
 * Queries the media store for the DATA column only, newest modified first, and wraps each row's
 * path in a SelectMediaEntity. The picture and video folder tasks call it and use only the size of
 * the list.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's media from the media store: type 1 images, 2 videos.
 */
public class MediaListProvider {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Any type other than 2, including 1, queries images.
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // No media store answering counts as no media.
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            SelectMediaEntity entity = new SelectMediaEntity();
            // Column 0 is DATA, the only column in the projection.
            entity.setPath(cursor.getString(0));
            list.add(entity);
        }
        cursor.close();
        return list;
    }
}
