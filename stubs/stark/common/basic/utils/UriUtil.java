// Stand-in for the maker's framework class stark.common.basic.utils.UriUtil (not served by the
// registries): turns a file path into a content uri of the app's FileProvider.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {
    public static Uri path2Uri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
