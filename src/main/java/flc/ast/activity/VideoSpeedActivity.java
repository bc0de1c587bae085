/*
 * Previews a video with a play/pause button and a timer, lets one speed be picked from a
 * horizontal list, then has the shared converter rewrite the video at that speed and copies the
 * result to public storage. The selected row's own speed value is passed to the converter, so the
 * list can change without touching any enum. A Handler loop redraws the timer every 500 ms while
 * playing, and startTime and stopTime do nothing when no video was set up. Saving shows a progress
 * dialog, closes it after the copy, then runs VideoSpeedSaveDoneTask after a short delay.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import converter.ConverterFactory;
import converterapi.ConvListener;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.MySpeedBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import weimei.cam.android.R;

/**
 * Speed screen: previews videoPath, lets one speed be picked from the list, changes the video to
 * that speed and copies the result to public storage.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Set by the caller before this activity starts. If it is empty, no player or list is set up.
     */
    public static String videoPath = "";
    /**
     * Holds the speed rows; taps reach onItemClickCallback through BaseAc.
     */
    private SpeedAdapter speedAdapter;
    private Handler mHandler;
    /**
     * Total length in ms of the source video, read once in setPlayer.
     */
    private long videoLength;
    /**
     * Index of the selected speed; the first one starts selected.
     */
    private int oldPosition = 0;

    /**
     * Posts itself again every 500 ms until stopTime removes it, so exactly one post per play
     * press is needed.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            int position = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.tvVideoSpeedTime.setText(TimeUtil.getMmss(position) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoSpeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoSpeedSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.rvSpeedList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        speedAdapter = new SpeedAdapter();
        mDataBinding.rvSpeedList.setAdapter(speedAdapter);
        // BaseAc.onItemClick forwards the tap to onItemClickCallback below.
        speedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        List<MySpeedBean> list = new ArrayList<>();
        // Labels are fixed text; only the float is sent to the converter. The first row starts
        // selected, matching oldPosition's start of 0.
        list.add(new MySpeedBean("0.5x", 0.5f, true));
        list.add(new MySpeedBean("1.5x", 1.5f, false));
        list.add(new MySpeedBean("2x", 2f, false));
        list.add(new MySpeedBean("3x", 3f, false));
        speedAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpeedSave:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // The icon follows the player state: zt while paused, ztt while playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.ztt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is cleared before the new one is marked, so one row stays highlighted.
        speedAdapter.getItem(oldPosition).selected = false;
        speedAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        speedAdapter.getItem(position).selected = true;
        speedAdapter.notifyItemChanged(position);
    }

    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        // The converter measures progress against the new length; e.g. 2x on a 60,000 ms video
        // gives 30,000 ms.
        ConverterFactory.instance.speed(videoPath, speedAdapter.getItem(oldPosition).speed, new ConvListener() {
            @Override
            public void onProgress(int progress) {
                // Reuses the open dialog and only changes its text with the percentage.
                showDialog(getString(R.string.save_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                // The copy runs in doBackground; accept runs once it has emitted.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        // The value is unused; emitting it only signals that the copy has
                        // finished.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // The done task closes no dialog, so it is dismissed here first.
                        dismissDialog();
                        new Handler().postDelayed(new VideoSpeedSaveDoneTask(VideoSpeedActivity.this), 500);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // The dialog can't be cancelled by the user, so a failed job must close it before
                // the toast.
                dismissDialog();
                ToastUtils.showShort(R.string.speed_def);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        // Read once; the timer text and the completion reset both reuse it.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoSpeedTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions the player at 1 ms, the same spot onCompletion returns to.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoSpeedTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                // Rewinds so the next play press starts over; the timer text is reset by hand
                // because the loop stops here.
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback starts as soon as the screen opens, so the icon and the timer loop are switched
        // on with it.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.ztt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // The handler only exists once a video has been set up
        if (mHandler == null) return;
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) return;
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps icon, player and timer in step when the screen leaves view; playback resumes from
        // the paused spot on the next play press.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
