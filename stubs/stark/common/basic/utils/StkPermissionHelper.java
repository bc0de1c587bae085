// Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper (not served
// by the registries): maps the framework's pseudo permissions to Android's for the running SDK and
// calls back onGranted when the app holds them all. Nothing is asked interactively here: when a
// permission is missing, the request's description is shown instead.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private static final boolean IS_TIRAMISU = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    private final List<String> permissions = new ArrayList<>();
    private String desc;
    private ACallback callback;

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String name : names) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(name)) {
                helper.add(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            } else if ("stark.permission.ACCESS_AUDIO".equals(name)) {
                helper.add(Manifest.permission.READ_MEDIA_AUDIO);
            }
        }
        return helper;
    }

    /**
     * All-files access (MANAGE_EXTERNAL_STORAGE from SDK 30, WRITE_EXTERNAL_STORAGE before).
     */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        StkPermissionHelper helper = new StkPermissionHelper();
        helper.permissions.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return helper;
    }

    /** Below SDK 33 the media permissions are READ_EXTERNAL_STORAGE. */
    private void add(String... media) {
        for (String p : media) {
            permissions.add(IS_TIRAMISU ? p : Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (PermissionUtils.isGranted(permissions.toArray(new String[0]))) {
            callback.onGranted();
        } else {
            ToastUtils.showShort(desc);
        }
    }
}
