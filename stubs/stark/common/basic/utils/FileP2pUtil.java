// Stand-in for the maker's framework class stark.common.basic.utils.FileP2pUtil (not served by the
// registries): copies a private file into the public Movies or Music folder of shared storage.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
    /**
     * @return the public copy's path, or null when the copy failed
     */
    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copy(path, Environment.DIRECTORY_MOVIES, new File(path).getName());
    }

    /**
     * @return the public copy's path, or null when the copy failed
     */
    public static String copyPrivateAudioToPublic(Context context, String path, String name) {
        return copy(path, Environment.DIRECTORY_MUSIC, name);
    }

    private static String copy(String path, String type, String name) {
        // the public folder of that type on shared storage (Robolectric's
        // getExternalStoragePublicDirectory lies outside getExternalStorageDirectory)
        File dest = new File(Environment.getExternalStorageDirectory(), type + "/" + name);
        return FileUtils.copy(new File(path), dest) ? dest.getPath() : null;
    }
}
