/*
 * Shows a preview of the video whose path is read from the static videoPath field, lets the user
 * pick one of five output formats, and converts and publishes the result. initData sets MP4 as the
 * default format and starts playback; onClickCallback then updates the format or toggles play and
 * pause, and the save button calls startConv. The playback label is driven by one self-reposting
 * Runnable on mHandler, which startTime and stopTime add and remove around every play, pause,
 * completion and onStop. A successful conversion copies the output file to public storage in the
 * background, then closes the progress dialog and schedules the done task.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import converter.ConverterFactory;
import converterapi.ConvListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityConvVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import weimei.cam.android.R;

public class ConvVideoActivity extends BaseAc<ActivityConvVideoBinding> {

    /**
     * An empty value makes initData return before the player, handler and default format are set
     * up.
     */
    public static String videoPath = "";
    /**
     * Starts as MP4 in initData and is replaced by each format button; startConv passes the
     * current value to the converter.
     */
    private VideoFormat format;

    /**
     * Created only in setPlayer, so it stays null when no video path was given; startTime and
     * stopTime check for that.
     */
    private Handler mHandler;
    /**
     * Total duration from MediaUtil.getDuration, used as the right-hand half of every time label.
     */
    private long videoLength;

    /**
     * Refreshes the label with the current position and reposts itself after 500 ms, so the label
     * updates twice a second until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            int currentPosition = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(currentPosition) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Shows the progress dialog and starts an asynchronous conversion of videoPath into the chosen
     * format; each result path ends by closing that dialog.
     */
    private void startConv() {
        showDialog(getString(R.string.conv_ing));
        ConverterFactory.instance.convert(videoPath, format, new ConvListener() {
            @Override
            public void onSuccess(String outFile) {
                // The copy runs in doBackground; emitting one value then reaches accept, which
                // closes the dialog and posts the done task 500 ms later on a new Handler.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        new Handler().postDelayed(new ConvVideoSaveDoneTask(ConvVideoActivity.this), 500);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outFile);
                        emitter.onNext("");
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String msg) {
                // On failure only a short toast is shown and nothing is copied.
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    /**
     * Resets all five format buttons to the off background and green text, so the caller can then
     * highlight just the chosen one.
     */
    private void clearView() {
        mDataBinding.tvConvVideoMp4.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvVideoMov.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvVideoMkv.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvVideo3gp.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvVideoAvi.setBackgroundResource(R.drawable.shape_format_off);

        mDataBinding.tvConvVideoMp4.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvVideoMov.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvVideoMkv.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvVideo3gp.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvVideoAvi.setTextColor(Color.parseColor("#34A755"));
    }

    /**
     * Creates the handler, reads the duration, loads the video and starts playing at once, with
     * the play icon and timer set to match.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // The label shows a zero position until the timer's first run replaces it.
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to the 1 ms position after loading the video.
        mDataBinding.videoView.seekTo(1);
        // On completion the label, icon and position go back to the start and the timer stops, so
        // it does not overwrite the reset label.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivVideoPlay.setImageResource(R.drawable.ztt);
        mDataBinding.videoView.start();
        startTime();

    }

    private void startTime() {
        // The handler only exists once a video has been set up
        if (mHandler == null) return;
        // post runs the task once right away; the task keeps itself going through postDelayed.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) return;
        // Removes any pending run of the task, which ends the 500 ms loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // MP4 is the default, which matches the format used if save is pressed before any format
        // button.
        format = VideoFormat.MP4;
        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(ConvVideoActivity.this, mDataBinding.container);
        mDataBinding.ivConvVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivConvVideoSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvConvVideoMp4.setOnClickListener(this);
        mDataBinding.tvConvVideoMov.setOnClickListener(this);
        mDataBinding.tvConvVideoMkv.setOnClickListener(this);
        mDataBinding.tvConvVideo3gp.setOnClickListener(this);
        mDataBinding.tvConvVideoAvi.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Each format case first clears all five buttons, then marks its own button with the on
        // background and white text and sets format.
        switch (v.getId()) {
            case R.id.tvConvVideoMp4:
                clearView();
                mDataBinding.tvConvVideoMp4.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvConvVideoMp4.setTextColor(Color.WHITE);
                format = VideoFormat.MP4;
                break;
            case R.id.tvConvVideoMov:
                clearView();
                mDataBinding.tvConvVideoMov.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvConvVideoMov.setTextColor(Color.WHITE);
                format = VideoFormat.MOV;
                break;
            case R.id.tvConvVideoMkv:
                clearView();
                mDataBinding.tvConvVideoMkv.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvConvVideoMkv.setTextColor(Color.WHITE);
                format = VideoFormat.MKV;
                break;
            case R.id.tvConvVideo3gp:
                clearView();
                mDataBinding.tvConvVideo3gp.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvConvVideo3gp.setTextColor(Color.WHITE);
                format = VideoFormat.THREE_GP;
                break;
            case R.id.tvConvVideoAvi:
                clearView();
                mDataBinding.tvConvVideoAvi.setBackgroundResource(R.drawable.shape_format_on);
                mDataBinding.tvConvVideoAvi.setTextColor(Color.WHITE);
                format = VideoFormat.AVI;
                break;
            case R.id.ivConvVideoSave:
                startConv();
                break;
            case R.id.ivVideoPlay:
                // Toggles on the VideoView's own state: the icon, the playback and the timer
                // change together so the label stops moving while paused.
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
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback, shows the paused icon and stops the timer so no
        // updates run while stopped.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_conv_video;
    }
}
