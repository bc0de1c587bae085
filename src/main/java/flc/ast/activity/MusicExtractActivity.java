/*
 * Plays the video at the static videoPath, lets the user choose a range on a clip track, then cuts
 * that range and extracts its audio as MP3 before opening ExtractResultActivity with the result
 * path. Playback starts as soon as initData runs; a runnable on mHandler updates the position
 * label every 500 ms while playing and is removed on pause, on completion and in onStop. Only the
 * slider callbacks write tailorStartTime and tailorEndTime, which cutVideo reads. The two steps
 * chain: the cut's output file is the input to extraction, and one progress dialog spans both.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMusicExtractBinding;

import converter.ConverterFactory;
import converterapi.ConvListener;
import trackview.ClipTrackListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import weimei.cam.android.R;

public class MusicExtractActivity extends BaseAc<ActivityMusicExtractBinding> implements ClipTrackListener {
    /**
     * Read in setPlayer with MediaUtil.getDuration; it feeds the time labels and serves as the
     * clip track's full range.
     */
    private long videoLength;
    public static String videoPath = "";

    /**
     * Range ends as the clip track reports them; both stay 0 until a slider moves, and the start
     * button treats that as no range chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * Created in setPlayer, so it stays null when videoPath is empty; startTime and stopTime check
     * for that.
     */
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_music_extract;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivMusicExtractBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvMusicExtractStart.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path, no player, handler or clip track is set up.
        if (TextUtils.isEmpty(videoPath)) return;
        // Must run first, because it fills videoLength, which the labels and the clip track below
        // use.
        setPlayer();
        mDataBinding.tvStartTime.setText("00:00");
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.a(videoPath, videoLength, true, 0, videoLength, 1.0f);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#74C859"));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay:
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
            case R.id.tvMusicExtractStart:
                if (0 == tailorEndTime && 0 == tailorStartTime) {
                    ToastUtils.showShort(R.string.cut_tip);
                } else {
                    cutVideo();
                }
                break;
        }
    }

    private void cutVideo() {
        // The dialog text is refreshed at each progress step; on success the dialog is left open,
        // since extraction reuses it.
        ConverterFactory.instance.cut(videoPath, tailorStartTime, tailorEndTime, new ConvListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.cut_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                // The cut file becomes the input for extraction.
                extractAudio(path);
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.cut_def);
            }
        });
    }

    private void extractAudio(String path) {
        ConverterFactory.instance.extractAudio(path, AudioFormat.MP3, new ConvListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.extract_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // The result screen opens 500 ms after the dialog is dismissed; outPath is
                // captured for the delayed run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ExtractResultActivity.resultPath = outPath;
                        startActivity(ExtractResultActivity.class);
                    }
                },500);
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.extract_def);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms before playback; the completion listener returns the player to the same
        // spot.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback begins at once, so the icon is set to the playing state and the label ticker
        // starts.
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

    /**
     * Reschedules itself every 500 ms, so after one post it keeps running until stopTime removes
     * it; the label shows the current position over the total length.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            int currentPosition = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(currentPosition) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Both slider callbacks store the same range and update the start and end labels; the crop and
     * split callbacks below are empty, in line with the clip mode set in initData.
     */
    @Override
    public void clipLeftSliderChange(long allDuration, long startTime, long endTime, long leftDuration, long rightDuration) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void clipRightSliderChange(long allDuration, long startTime, long endTime, long leftDuration, long rightDuration) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(tailorEndTime));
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

    /**
     * Pauses playback and removes the ticker so it stops posting while the screen is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
