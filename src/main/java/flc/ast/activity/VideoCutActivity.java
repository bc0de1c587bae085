/*
 * Previews the video at the static videoPath and cuts the range picked on a clip track, then saves
 * it. The track's clip slider callbacks write tailorStartTime and tailorEndTime, which the save
 * button hands to ConverterFactory. While playing, a Handler repeats a task that shows the
 * playback position. A finished cut is copied to public storage through RxUtil, then
 * VideoCutSaveDoneTask is posted to show success and open HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import converter.ConverterFactory;
import converterapi.ConvListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import trackview.ClipTrackListener;

import weimei.cam.android.R;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipTrackListener {

    /**
     * Must be set before this activity starts; being static, it keeps its last value across
     * launches. Empty makes initData skip all setup.
     */
    public static String videoPath = "";
    /**
     * Created only in setPlayer, so it stays null when videoPath is empty; startTime and stopTime
     * return early in that case.
     */
    private Handler mHandler;
    /**
     * The two tailor times stay 0 until a clip slider callback writes them.
     */
    private long videoLength,tailorStartTime,tailorEndTime;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoCutSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // Must come first, because it fills videoLength, which the end label and track setup read.
        setPlayer();

        mDataBinding.tvVideoCutStart.setText("00:00");
        mDataBinding.tvVideoCutEnd.setText(TimeUtil.getMmss(videoLength));
        //视频裁剪
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(videoPath,videoLength,true,0,videoLength,1.0f);
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#74C859"));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Toggles playback, swapping the icon and starting or stopping the position timer with
            // it.
            case R.id.ivVideoPlay:
                if(mDataBinding.vvPreView.isPlaying()){
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                    mDataBinding.vvPreView.pause();
                    stopTime();
                }else{
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.ztt);
                    mDataBinding.vvPreView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoCutSave:
                // Both 0 is treated as no range chosen, so cut_tip is shown instead of cutting;
                // after a slider moves, for example to 2000 and 10000, that pair goes to cutVideo.
                if(tailorEndTime == 0 && tailorStartTime == 0){
                    ToastUtils.showShort(R.string.cut_tip);
                }else{
                    cutVideo();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.vvPreView.pause();
        stopTime();
    }

    private void startTime() {
        // the handler only exists once a video has been loaded
        if (mHandler == null) return;
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) return;
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Shows current position over total length and reposts itself every 500 ms until stopTime
     * removes it. It is only posted through startTime, so mHandler is set.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            int currentPosition = mDataBinding.vvPreView.getCurrentPosition();
            mDataBinding.tvVideoCutTime.setText(TimeUtil.getMmss(currentPosition) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500L);
        }
    };

    /**
     * Reads the duration, loads the video and starts playing with the timer running. On completion
     * the label, icon and position are reset and the timer stopped.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoCutTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.vvPreView.setVideoPath(videoPath);
        mDataBinding.vvPreView.seekTo(1);
        mDataBinding.vvPreView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoCutTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivVideoPlay.setImageResource(R.drawable.ztt);
        mDataBinding.vvPreView.start();
        startTime();
    }

    private void cutVideo() {
        // Errors close the dialog with cut_def; progress rewrites the dialog text as cut_ing plus
        // the percent; success starts the copy.
        ConvListener listener = new ConvListener() {
            @Override
            public void onError(String error) {
                dismissDialog();
                ToastUtils.showShort(R.string.cut_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.cut_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                showDialog(getString(R.string.save_ing));
                // The copy runs in doBackground; accept gets its onNext value, closes the dialog
                // and posts VideoCutSaveDoneTask 500 ms later.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The output file is copied to public storage.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        new Handler().postDelayed(new VideoCutSaveDoneTask(VideoCutActivity.this), 500);
                    }
                });
            }
        };
        // Cuts videoPath between tailorStartTime and tailorEndTime; the listener above reports the
        // outcome.
        ConverterFactory.instance.cut(videoPath, tailorStartTime, tailorEndTime, listener);
    }

    @Override
    public void clipLeftSliderChange(long allDuration, long startTime, long endTime, long leftDuration, long rightDuration) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvVideoCutStart.setText(TimeUtil.getMmss(startTime));
        mDataBinding.tvVideoCutEnd.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void clipRightSliderChange(long allDuration, long startTime, long endTime, long leftDuration, long rightDuration) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvVideoCutStart.setText(TimeUtil.getMmss(startTime));
        mDataBinding.tvVideoCutEnd.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void cropFirstLeftSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration) {

    }

    @Override
    public void cropFirstRightSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration) {

    }

    @Override
    public void cropSecondLeftSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration) {

    }

    @Override
    public void cropSecondRightSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration) {

    }

    @Override
    public void splitFirstSliderChange(long leftTime, long rightTime, long splitWidth1, long splitWidth2, long allDuration) {

    }

    @Override
    public void splitSecondSliderChange(long leftTime, long rightTime, long splitWidth1, long splitWidth2, long allDuration) {

    }
}
