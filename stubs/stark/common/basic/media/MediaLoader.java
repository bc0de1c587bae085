// Stand-in for the maker's framework class stark.common.basic.media.MediaLoader (not served by the
// registries): lists audio files and documents from the device's media store.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {
    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};

    /**
     * Audio files, newest first.
     */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = query(uri, null, null)) {
            while (c != null && c.moveToNext()) {
                list.add(new AudioBean(c.getString(1), ContentUris.withAppendedId(uri, c.getLong(0)).toString(),
                        c.getString(2), c.getLong(3)));
            }
        }
        return list;
    }

    /**
     * Files whose mime type is one of mimeTypes, newest first.
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        try (Cursor c = query(uri, selection, mimeTypes.toArray(new String[0]))) {
            while (c != null && c.moveToNext()) {
                list.add(new MediaInfo(c.getString(1), ContentUris.withAppendedId(uri, c.getLong(0)).toString(),
                        c.getString(2), c.getLong(3)));
            }
        }
        return list;
    }

    private static Cursor query(Uri uri, String selection, String[] args) {
        return Utils.getApp().getContentResolver().query(uri, PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }
}
