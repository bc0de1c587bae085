/*
 * When run, closes the target's dialog, shows the save_suc toast, then starts HomeActivity from
 * the target video filter activity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import weimei.cam.android.R;

public class VideoFilterSaveDoneTask implements Runnable {
    public final VideoFilterActivity target;

    public VideoFilterSaveDoneTask(VideoFilterActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        target.startActivity(HomeActivity.class);
    }
}
