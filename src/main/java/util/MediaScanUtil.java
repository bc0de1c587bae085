package util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Asks the media scanner to index a saved file, so other apps' galleries see it.
 */
public class MediaScanUtil {

    public static void scan(Uri uri) {
        File file = UriUtils.uri2FileNoCacheCopy(uri);
        if (file == null) return;
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
