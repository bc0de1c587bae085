/*
 * Plays the audio file at the static musicPath, lets the user choose one of four target extensions
 * and a new name, then converts the file with EpEditor and copies the result to public storage.
 * initData starts playback and wires the player listener to the seek bar and time labels, and the
 * lifecycle methods pause, resume and stop that player. The rename dialog is built once in
 * initView. Its buttons, like the screen's own, are routed through onClickCallback by view id.
 * Saving needs a confirmed name in newName; startConv joins it with selFormat to name the output,
 * copies the result in the background on success, and posts ConvMusicSaveDoneTask after 500 ms.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityConvMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;
import stark.common.basic.utils.WorkPathUtil;

import util.FileUtil;

import weimei.cam.android.R;

public class ConvMusicActivity extends BaseAc<ActivityConvMusicBinding> {

    /**
     * Source audio path; when it is empty, initData returns before creating the player, so
     * mAudioPlayer stays null and each player call below checks for that.
     */
    public static String musicPath = "";
    private IAudioPlayer mAudioPlayer;
    /**
     * The extension with its leading dot, appended directly to newName: "song" + ".flac" gives
     * song.flac.
     */
    private String selFormat = ".mp3";

    @Override
    public int onCreate() {
        return R.layout.activity_conv_music;
    }

    @Override
    public void initView() {
        mDataBinding.ivConvMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivConvMusicSave.setOnClickListener(this);
        mDataBinding.ivConvMusicRename.setOnClickListener(this);
        mDataBinding.ivMusicPlay.setOnClickListener(this);
        mDataBinding.tvConvMusicMp3.setOnClickListener(this);
        mDataBinding.tvConvMusicWav.setOnClickListener(this);
        mDataBinding.tvConvMusicFlac.setOnClickListener(this);
        mDataBinding.tvConvMusicAac.setOnClickListener(this);
        // The rename dialog is built up front, so the rename button only has to fill it and show
        // it.
        renameDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        mDataBinding.tvConvMusicName.setText(FileUtil.getFileName(musicPath));
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    mDataBinding.ivMusicPlay.setImageResource(R.drawable.bf2);
                } else {
                    // When playback stops or pauses, the bar goes back to 0.
                    mDataBinding.sbMusic.setProgress(0);
                    mDataBinding.ivMusicPlay.setImageResource(R.drawable.za);
                }
            }

            @Override
            public void onUpdatePlayTime(int curTime, int totalTime) {
                // The max and the total-time label change only when the reported total differs, so
                // repeated ticks only move the progress and the current time.
                if (mDataBinding.sbMusic.getMax() != totalTime) {
                    mDataBinding.sbMusic.setMax(totalTime);
                    ViewUtil.setViewText(mDataBinding.tvMusicTotalTime, TimeUtil.getMmss(totalTime));
                }
                mDataBinding.sbMusic.setProgress(curTime);
                ViewUtil.setViewText(mDataBinding.tvMusicCurTime, TimeUtil.getMmss(curTime));
            }
        });
        // Playback starts as soon as the data loads.
        mAudioPlayer.play(musicPath);
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivConvMusicRename) {
            // The field is prefilled with the source file name each time, not with the last
            // confirmed newName.
            dialogRename.setText(FileUtil.getFileName(musicPath));
            myRenameDialog.show();
        } else if (viewId == R.id.ivConvMusicSave) {
            // newName starts empty, so saving is refused until a name is confirmed in the rename
            // dialog.
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            startConv();
        } else if (viewId == R.id.ivDialogRenameClear) {
            dialogRename.setText("");
        } else if (viewId == R.id.tvDialogRenameCancel) {
            myRenameDialog.dismiss();
        } else if (viewId == R.id.tvDialogRenameRight) {
            // newName is assigned before the check, so confirming an empty entry also clears the
            // earlier name and keeps saving blocked.
            newName = dialogRename.getText().toString();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            mDataBinding.tvConvMusicName.setText(newName);
            myRenameDialog.dismiss();
        } else if (viewId == R.id.ivMusicPlay) {
            // Null when musicPath was empty.
            if (mAudioPlayer == null) {
                return;
            }
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        } else if (viewId == R.id.tvConvMusicMp3) {
            clearView();
            mDataBinding.tvConvMusicMp3.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvMusicMp3.setTextColor(Color.WHITE);
            // Each format tap resets the four buttons through clearView, then highlights the
            // tapped one and stores its extension.
            selFormat = ".mp3";
        } else if (viewId == R.id.tvConvMusicWav) {
            clearView();
            mDataBinding.tvConvMusicWav.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvMusicWav.setTextColor(Color.WHITE);
            selFormat = ".wav";
        } else if (viewId == R.id.tvConvMusicFlac) {
            clearView();
            mDataBinding.tvConvMusicFlac.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvMusicFlac.setTextColor(Color.WHITE);
            selFormat = ".flac";
        } else if (viewId == R.id.tvConvMusicAac) {
            clearView();
            mDataBinding.tvConvMusicAac.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvMusicAac.setTextColor(Color.WHITE);
            selFormat = ".aac";
        }
    }

    /**
     * Puts all four format buttons back to the off background and the unselected text color.
     */
    private void clearView() {
        mDataBinding.tvConvMusicMp3.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvMusicWav.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvMusicFlac.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvMusicAac.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvMusicMp3.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvMusicWav.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvMusicFlac.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvMusicAac.setTextColor(Color.parseColor("#34A755"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes when the screen returns and pauses when it is left; onDestroy stops
        // it for good.
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    /**
     * The rename dialog and its text field are created by renameDialog; newName holds the last
     * confirmed name and stays empty until one is confirmed.
     */
    private Dialog myRenameDialog;
    private EditText dialogRename;
    private String newName = "";

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        ImageView clear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogRenameRight);
        // The dialog buttons use this activity as listener, so onClickCallback handles their taps
        // alongside the screen's own.
        clear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void startConv() {
        showDialog(getString(R.string.conv_ing));
        // WorkPathUtil builds the output path from newName plus selFormat, for example song.mp3.
        String audioPath = WorkPathUtil.generateAudioFilePathByName(newName + selFormat);
        // EpEditor converts musicPath into audioPath; both onSuccess and onFailure end by calling
        // dismissDialog, which clears the dialog shown above.
        EpEditor.audioFormatConvert(musicPath, audioPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The copy into public storage runs in the RxUtil background callback
                        // under the same name, newName + selFormat.
                        FileP2pUtil.copyPrivateAudioToPublic(mContext, audioPath, newName + selFormat);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        // After the progress dialog is dismissed, ConvMusicSaveDoneTask is posted
                        // 500 ms later on a Handler bound to the current thread.
                        new Handler().postDelayed(new ConvMusicSaveDoneTask(ConvMusicActivity.this), 500);
                    }
                });
            }

            @Override
            public void onFailure() {
                // On failure the dialog closes and a conv_def toast is shown, and nothing is
                // copied.
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }
}
