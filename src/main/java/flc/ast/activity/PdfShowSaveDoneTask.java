/*
 * When run, closes the target's dialog, shows the save_suc toast, then starts HomeActivity from
 * the target PDF activity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import weimei.cam.android.R;

public class PdfShowSaveDoneTask implements Runnable {
    public final PdfShowActivity target;

    public PdfShowSaveDoneTask(PdfShowActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        target.startActivity(HomeActivity.class);
    }
}
