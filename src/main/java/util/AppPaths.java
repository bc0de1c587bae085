package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's own files folder, under which every album, class, video and record folder lives.
 */
public class AppPaths {

    public static String getRootPath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
