package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import util.AppPaths;
import util.FileUtil;

import weimei.cam.android.R;

/**
 * Plays videoPlayUrl and leaves a play record: a copy of the video in myRecord, which the Play tab
 * and PlayRecordActivity list and play again on a tap.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Set by the caller before this screen starts. When it is empty nothing plays.
     */
    public static String videoPlayUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPlayUrl)) return;
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.videoView.start();
        saveRecord(videoPlayUrl);
    }

    /**
     * The copy keeps the video's file name, so playing the same video again replaces its record,
     * and playing a record (already in myRecord) adds none.
     */
    private void saveRecord(String path) {
        String recordDir = AppPaths.getRootPath() + "/myRecord";
        if (path.startsWith(recordDir + "/")) return;
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(FileUtil.copy(path, recordDir + "/" + FileUtil.getFileName(path)));
            }

            @Override
            public void accept(Boolean isOk) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.videoView.pause();
    }
}
