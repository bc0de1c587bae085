/*
 * When run, shows the save_suc toast and starts HomeActivity from the target; it does not dismiss
 * any dialog itself.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import weimei.cam.android.R;

public class ConvVideoSaveDoneTask implements Runnable {
    public final ConvVideoActivity target;

    public ConvVideoSaveDoneTask(ConvVideoActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        ToastUtils.showShort(R.string.save_suc);
        target.startActivity(HomeActivity.class);
    }
}
