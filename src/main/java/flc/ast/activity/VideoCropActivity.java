/*
 * Plays a chosen video, lets the user pick a crop frame over it, and saves the cropped result.
 * initData starts playback from the static videoPath, keeps the crop overlay (cutView) aligned to
 * the VideoView, and fills a horizontal list of ratio presets. Picking a preset resets the overlay
 * margins in setView, and a Handler reposts a task every 500 ms to show position over duration
 * while playing. On save, getCropValueInfo turns the overlay rectangle into pixel coordinates of
 * the source video, using the size captured in onPrepared. ConverterFactory then crops the file,
 * and the result is copied to public storage.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import converterapi.ConvListener;
import converter.ConverterFactory;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import weimei.cam.android.R;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {

    /**
     * Set by the caller before this screen starts. If it is empty, initData returns before setting
     * up the player, the overlay listener or the presets.
     */
    public static String videoPath = "";

    private CropAdapter cropAdapter;

    /**
     * Created only in setPlayer, so it stays null when videoPath is empty.
     */
    private Handler mHandler;

    /**
     * Reschedules itself every 500 ms until stopTime removes it, refreshing the current position
     * over the total length in mm:ss.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            int position = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.timeText.setText(TimeUtil.getMmss(position) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Duration from MediaUtil.getDuration, read once in setPlayer and reused by the timer and the
     * completion reset.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);

        mDataBinding.cropList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.cropList.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);

        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        setPlayer();

        // Each layout pass realigns the overlay with the video's bounds. Because getRight() minus
        // getWidth() equals getLeft(), the right margin equals the left offset and the bottom
        // margin equals the top offset.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDataBinding.cutView.setMargin(mDataBinding.videoView.getLeft(), mDataBinding.videoView.getTop(), mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(), mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight());
            }
        });

        List<MyCropBean> cropList = new ArrayList<>();
        // Position 0 is created checked, which matches oldPosition starting at 0. setView picks
        // margins from the position alone, not from these ratio values.
        cropList.add(new MyCropBean(getString(R.string.bili_text), -1, true));
        cropList.add(new MyCropBean("1:1", 1, false));
        cropList.add(new MyCropBean("2:3", 2f / 3f, false));
        cropList.add(new MyCropBean("3:4", 3f / 4f, false));
        cropList.add(new MyCropBean("4:3", 4f / 3f, false));
        cropAdapter.setList(cropList);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.saveButton) {
            saveVideo();
        } else if (id == R.id.playButton) {
            // Toggles playback and the timer together, so the time text updates only while the
            // video plays.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playButton.setImageResource(R.drawable.zt);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.playButton.setImageResource(R.drawable.ztt);
                mDataBinding.videoView.start();
                startTime();
            }
        }
    }

    /**
     * Index of the checked preset. It starts at 0 because the first preset is created checked.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unchecks the previous item before checking the new one, so one preset stays selected.
        // Tapping the same item leaves it checked.
        cropAdapter.getItem(oldPosition).checked = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cropAdapter.getItem(position).checked = true;
        cropAdapter.notifyItemChanged(position);
        setView(position);
    }

    /**
     * Source video size in pixels. Both stay -1 until onPrepared fills them in, and
     * getCropValueInfo scales the overlay fractions by them.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    /**
     * confirm the information need to clip.
     */
    private Rect getCropValueInfo() {
        // The four values are used as the left, top, right and bottom edges, each divided by the
        // rectangle's width or height below.
        float[] cutViewMargin = mDataBinding.cutView.getCutArr();
        float cutLeft = cutViewMargin[0];
        float cutTop = cutViewMargin[1];
        float cutRight = cutViewMargin[2];
        float cutBottom = cutViewMargin[3];

        int rectWidth = mDataBinding.cutView.getRectWidth();
        int rectHeight = mDataBinding.cutView.getRectHeight();

        // Edges become fractions of the rectangle, then are scaled to the source size. Example:
        // edges 150, 200, 450, 600 in a 600x800 rectangle give left 0.25, width 0.5, top 0.25 and
        // height 0.5. For a 1920x1080 video that is x 480, y 270, width 960, height 540.
        float proportionLeft = cutLeft / rectWidth;
        float proportionWidth = cutRight / rectWidth - proportionLeft;
        float proportionTop = cutTop / rectHeight;
        float proportionHeight = cutBottom / rectHeight - proportionTop;

        // The int casts truncate toward zero, dropping fractional pixels.
        int cropX = (int) (proportionLeft * mVideoOriWidth);
        int cropY = (int) (proportionTop * mVideoOriHeight);
        int cropWidth = (int) (proportionWidth * mVideoOriWidth);
        int cropHeight = (int) (proportionHeight * mVideoOriHeight);
        // The Rect carries x in left, y in top, width in right and height in bottom, rather than
        // corner coordinates. saveVideo reads it that way.
        return new Rect(cropX, cropY, cropWidth, cropHeight);
    }

    private void saveVideo() {
        Rect info = getCropValueInfo();
        // Arguments go in as width, height, x, y, taken from right, bottom, left and top of the
        // packed Rect.
        ConverterFactory.instance.crop(videoPath, info.right, info.bottom, info.left, info.top, new ConvListener() {
            @Override
            public void onProgress(int progress) {
                // Every progress callback calls showDialog again with the same text.
                showDialog(getString(R.string.save_ing));
            }

            @Override
            public void onSuccess(String outPath) {
                // Copying the output to public storage runs in RxUtil's background step. The
                // dialog is dismissed only after that copy finishes.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        // Completion work is handed to VideoCropSaveDoneTask half a second after
                        // the dialog closes.
                        new Handler().postDelayed(new VideoCropSaveDoneTask(VideoCropActivity.this), 500);
                    }
                });
            }

            @Override
            public void onError(String failMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.crop_def);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();

        // Length is read before playback, so the time text shows 00:00 over the total right away.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.timeText.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions at 1 ms. The completion listener seeks back to the same point.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion, the time text, icon and position go back to the start and the
                // timer stops, so the next play press starts over.
                mDataBinding.timeText.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.playButton.setImageResource(R.drawable.zt);
                mp.seekTo(1);
                stopTime();
            }
        });

        // Playback starts automatically, with the button icon and the timer matching the playing
        // state.
        mDataBinding.playButton.setImageResource(R.drawable.ztt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setView(int position) {
        // These defaults are used for position 0. They line the overlay up with the video view the
        // same way the layout listener does.
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();

        switch (position) {
            // Positions 1 to 4 use fixed pixel margins: 50 on each side, plus a per-preset top and
            // bottom inset. For example, position 4 gets 300 above and 300 below.
            case 1:
                left = 50;
                right = 50;
                top = 250;
                bottom = 250;
                break;
            case 2:
                left = 50;
                right = 50;
                top = 120;
                bottom = 120;
                break;
            case 3:
                left = 50;
                right = 50;
                top = 150;
                bottom = 150;
                break;
            case 4:
                left = 50;
                right = 50;
                top = 300;
                bottom = 300;
                break;
        }
        mDataBinding.cutView.setMargin(left, top, right, bottom);
    }

    private void startTime() {
        // The handler only exists once a video has been set up
        if (mHandler == null) {
            return;
        }
        // Posts the first tick at once, after which the task keeps rescheduling itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        // Removes any pending tick, which ends the self-rescheduling loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The only place the source size is set. It reflects the file's frame size, not the view's
        // size on screen.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing and stopping the timer here keeps the Handler from updating views while the
        // screen is hidden. The icon shows the paused state for when the user returns.
        mDataBinding.playButton.setImageResource(R.drawable.zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
