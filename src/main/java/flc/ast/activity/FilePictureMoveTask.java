package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import weimei.cam.android.R;

/**
 * Leaves edit mode after the move_to_folder message, then reloads, as the moved files have left
 * the media list.
 */
public class FilePictureMoveTask implements Runnable {
    public final FilePictureActivity target;

    public FilePictureMoveTask(FilePictureActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        ToastUtils.showShort(R.string.move_to_folder);
        target.cancelEdit();
        target.getData();
    }
}
