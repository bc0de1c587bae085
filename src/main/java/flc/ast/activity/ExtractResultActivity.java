/*
 * Plays the audio file whose path is read from the static resultPath field, lets the user rename
 * it, and saves a copy to public storage under that name. initData fills the shown name and
 * newName from the path, then creates a player whose listener keeps the seek bar, time labels and
 * play icon in step. initView builds the rename dialog once; its clear, cancel and confirm buttons
 * report to the same onClickCallback as the screen's own buttons. Saving copies the file in the
 * background as newName plus .mp3, then closes the progress dialog and schedules the done task.
 * Lifecycle callbacks pause, resume and stop the player.
 */
package flc.ast.activity;

import android.app.Dialog;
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
import flc.ast.databinding.ActivityExtractResultBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;

import util.FileUtil;

import weimei.cam.android.R;

public class ExtractResultActivity extends BaseAc<ActivityExtractResultBinding> {
    /**
     * An empty value leaves the player null, and the play button, onPause, onResume and onDestroy
     * then do nothing with it.
     */
    public static String resultPath = "";

    private Dialog myRenameDialog;
    private EditText dialogRename;
    /**
     * The result's own name until the rename dialog changes it; saveMusic uses it as the file name
     * with .mp3 appended.
     */
    private String newName = "";

    /**
     * 重命名对话框
     */
    private void renameDialog() {
        // The dialog is built once and reused; the rename button only refills its text and shows
        // it again.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is 80% of the screen width; on a 1080 px wide screen that is 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        dialogRename = view.findViewById(R.id.etDialogRenameText);
        ImageView ivRenameClear = view.findViewById(R.id.ivDialogRenameClear);
        TextView tvRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        TextView tvRenameOk = view.findViewById(R.id.tvDialogRenameRight);
        // These listeners are this activity, so the dialog's button ids are handled in
        // onClickCallback next to the screen's own ids.
        ivRenameClear.setOnClickListener(this);
        tvRenameCancel.setOnClickListener(this);
        tvRenameOk.setOnClickListener(this);
    }

    private void saveMusic() {
        showDialog(getString(R.string.save_ing));

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // The progress dialog closes before the done task is scheduled.
                dismissDialog();
                new Handler().postDelayed(new ExtractResultSaveDoneTask(ExtractResultActivity.this), 500);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Uses newName at the moment of saving, so a rename confirmed before this press
                // decides the saved file name.
                FileP2pUtil.copyPrivateAudioToPublic(mContext, resultPath, newName + ".mp3");
                emitter.onNext("");
            }
        });
    }

    private IAudioPlayer mAudioPlayer;//音频播放器

    @Override
    public void initData() {
        if (TextUtils.isEmpty(resultPath)) {
            return;
        }

        mDataBinding.tvExtractResultName.setText(FileUtil.getFileName(resultPath));
        newName = FileUtil.getFileNameNoExtension(resultPath);
        // The listener is set before play so the first play-state and time updates reach the
        // views.
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                // Any change to not playing, including a pause, puts the seek bar back to 0 and
                // shows the stopped icon.
                if (isPlaying) {
                    mDataBinding.ivMusicPlay.setImageResource(R.drawable.bf2);
                } else {
                    mDataBinding.sbMusic.setProgress(0);
                    mDataBinding.ivMusicPlay.setImageResource(R.drawable.za);
                }
            }

            @Override
            public void onUpdatePlayTime(int current, int max) {
                // The maximum and total-time label are only rewritten when the reported length
                // differs from the seek bar's current maximum.
                if (mDataBinding.sbMusic.getMax() != max) {
                    mDataBinding.sbMusic.setMax(max);
                    String maxT = TimeUtil.getMmss(max);
                    ViewUtil.setViewText(mDataBinding.tvMusicTotalTime, maxT);
                }
                mDataBinding.sbMusic.setProgress(current);
                String currentT = TimeUtil.getMmss(current);
                ViewUtil.setViewText(mDataBinding.tvMusicCurTime, currentT);
            }
        });

        mAudioPlayer.play(resultPath);
    }

    @Override
    public void initView() {
        mDataBinding.ivExtractResultBack.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivExtractResultSave.setOnClickListener(this);
        mDataBinding.ivExtractResultRename.setOnClickListener(this);
        mDataBinding.ivMusicPlay.setOnClickListener(this);
        renameDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivExtractResultSave:
                saveMusic();
                break;
            case R.id.ivExtractResultRename:
                // Prefilled from resultPath each time, not from a previously confirmed newName,
                // without the extension that saveMusic adds.
                dialogRename.setText(FileUtil.getFileNameNoExtension(resultPath));
                myRenameDialog.show();
                break;
            case R.id.ivDialogRenameClear:
                dialogRename.setText("");
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                // A rejected empty entry keeps the earlier name, and the dialog stays open.
                if (TextUtils.isEmpty(dialogRename.getText())) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                newName = dialogRename.getText().toString();
                mDataBinding.tvExtractResultName.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.ivMusicPlay:
                // Guards against a press when no result path was given and no player exists.
                if (mAudioPlayer == null) return;
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        // Pausing here and resuming in onResume keeps playback tied to the screen being in the
        // foreground.
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_extract_result;
    }
}
