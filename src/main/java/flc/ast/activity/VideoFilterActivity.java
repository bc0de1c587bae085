/*
 * Previews a video with a play/pause button and an elapsed/total timer, lets one filter be picked
 * from a horizontal list, then runs it through the shared converter and copies the output to
 * public storage. The row index oldPosition is also the index into VideoConverterImpl.Filter, so
 * the list order must follow the enum. A Handler loop redraws the timer every 500 ms while
 * playing, and startTime and stopTime do nothing when no video was set up. Saving shows a dialog
 * that progress callbacks keep updating, then hands off to VideoFilterSaveDoneTask after a short
 * delay.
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
import converterimpl.VideoConverterImpl;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.MySpeedBean;
import flc.ast.databinding.ActivityVideoFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import weimei.cam.android.R;

/**
 * Filter screen: previews videoPath, lets one filter be picked from the list (shown with the
 * speed chips, a MySpeedBean per filter), applies it and copies the result to public storage.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Set by the caller before this activity starts. If it is empty, no player or list is set up.
     */
    public static String videoPath = "";
    /**
     * Holds the filter rows; taps reach onItemClickCallback through BaseAc.
     */
    private SpeedAdapter filterAdapter;
    private Handler mHandler;
    /**
     * Total length in ms, read once in setPlayer and used for the right half of the timer and for
     * its reset.
     */
    private long videoLength;
    /**
     * Index of the selected filter in VideoConverterImpl.Filter's order; the first starts selected.
     */
    private int oldPosition = 0;

    /**
     * Posts itself again every 500 ms, so one post keeps the timer going until stopTime removes
     * it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            int position = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.tvVideoFilterTime.setText(TimeUtil.getMmss(position) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoFilterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoFilterSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new SpeedAdapter();
        mDataBinding.rvFilterList.setAdapter(filterAdapter);
        // BaseAc.onItemClick forwards the tap to onItemClickCallback below.
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        List<MySpeedBean> list = new ArrayList<>();
        // Same order as VideoConverterImpl.Filter: GRAY, SEPIA, INVERT, BLUR. The speed is unused.
        list.add(new MySpeedBean(getString(R.string.filter_gray), 1f, true));
        list.add(new MySpeedBean(getString(R.string.filter_sepia), 1f, false));
        list.add(new MySpeedBean(getString(R.string.filter_invert), 1f, false));
        list.add(new MySpeedBean(getString(R.string.filter_blur), 1f, false));
        // Only the first row starts selected, matching oldPosition's starting value of 0.
        filterAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoFilterSave:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // The icon follows the player state: zt while paused, ztt while playing, as
                // setPlayer and onCompletion also set it.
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
        // The old row is cleared before the new one is marked, so one row stays highlighted;
        // tapping the selected row clears and marks the same item.
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);
    }

    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        // The row index picks the enum value by position; e.g. row 2 gives INVERT.
        ConverterFactory.instance.filter(videoPath, VideoConverterImpl.Filter.values()[oldPosition], new ConvListener() {
            @Override
            public void onProgress(int progress) {
                // Reuses the open dialog and only changes its text, e.g. the saving text followed
                // by 40%.
                showDialog(getString(R.string.save_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                // The copy runs in doBackground; accept runs once it has emitted.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        // The value is unused; emitting it only tells accept that the copy has
                        // finished.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // The done task closes the dialog itself.
                        new Handler().postDelayed(new VideoFilterSaveDoneTask(VideoFilterActivity.this), 500);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // The dialog can't be cancelled by the user, so a failed job must close it here
                // before the toast.
                dismissDialog();
                ToastUtils.showShort(R.string.filter_def);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        // Read once; the timer and the completion reset both reuse it.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoFilterTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions the player at 1 ms, the same spot onCompletion returns to.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoFilterTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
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
        // Keeps icon, player and timer in step when the screen leaves view; a later play press
        // resumes from the paused spot.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
