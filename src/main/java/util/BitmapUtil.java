/*
 * A bitmap counts as empty when it is null or has zero width or height.
 */
package util;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
