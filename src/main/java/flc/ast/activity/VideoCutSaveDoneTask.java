/*
 * Posted by VideoCutActivity 500 ms after the cut clip is copied and the dialog closed; shows
 * save_suc and starts HomeActivity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import weimei.cam.android.R;

public class VideoCutSaveDoneTask implements Runnable {
    public final VideoCutActivity target;

    public VideoCutSaveDoneTask(VideoCutActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        ToastUtils.showShort(R.string.save_suc);
        target.startActivity(HomeActivity.class);
    }
}
