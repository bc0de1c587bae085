// Stand-in for the maker's framework class stark.common.basic.utils.WorkPathUtil (not served by the
// registries): paths for work files in the app's private storage.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {
    /**
     * A path for an audio file of this name in the private work folder (the folder is created).
     */
    public static String generateAudioFilePathByName(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), "work/audio");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
