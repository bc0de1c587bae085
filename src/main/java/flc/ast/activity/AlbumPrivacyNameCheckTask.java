package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import weimei.cam.android.R;

public class AlbumPrivacyNameCheckTask implements Runnable {
    public final AlbumPrivacyActivity target;
    public final Boolean nameFree;

    public AlbumPrivacyNameCheckTask(AlbumPrivacyActivity target, Boolean nameFree) {
        this.target = target;
        this.nameFree = nameFree;
    }

    @Override
    public void run() {
        target.dismissDialog();
        // nameFree is unboxed here, so null throws. Only true reloads; false just raises
        // album_name_is_have.
        if (nameFree) {
            target.getData();
        } else {
            ToastUtils.showShort(R.string.album_name_is_have);
        }
    }
}
