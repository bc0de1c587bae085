package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import weimei.cam.android.R;

public class AlbumPrivacyNameCheckTask implements Runnable {
    public final AlbumPrivacyActivity target;
    public final Boolean hasName;

    public AlbumPrivacyNameCheckTask(AlbumPrivacyActivity target, Boolean hasName) {
        this.target = target;
        this.hasName = hasName;
    }

    @Override
    public void run() {
        target.dismissDialog();
        // hasName is unboxed here, so null throws. Only true reloads; false just raises
        // album_name_is_have.
        if (hasName) {
            target.getData();
        } else {
            ToastUtils.showShort(R.string.album_name_is_have);
        }
    }
}
