/*
 * Lists the device's audio files in a scrolling list, opens a tapped file in an external audio
 * player, and offers an edit mode in which one file can be selected and then deleted, renamed,
 * shared or inspected. initView wires the buttons and builds the rename, info and delete dialogs
 * once, and initData then requests audio access and loads the list through getData. The selection
 * is shared through selPath and oldPosition, and every action button checks selPath first. isEdit
 * is mirrored into the adapter's editMode, and isHaveData gates entering edit mode. Delete and
 * rename each ask for storage permission, do the file work in the background, and then post a
 * delayed refresh task.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityFileMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.DateFormatUtil;
import util.FileUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import weimei.cam.android.R;

public class FileMusicActivity extends BaseAc<ActivityFileMusicBinding> {

    /**
     * Index of the row currently marked selected, so the next tap can clear it; reset to 0
     * whenever the selection is dropped.
     */
    private int oldPosition = 0;
    private FileAdapter fileAdapter;
    /**
     * Path of the selected file; an empty string means nothing is selected, and delete, info,
     * rename and share all return early in that case.
     */
    private String selPath = "";
    /**
     * Whether the list is in selection mode; copied into fileAdapter.editMode each time it changes
     * so rows can rebind accordingly.
     */
    private boolean isEdit = false;
    /**
     * Set by getData to whether the last load produced any rows; the edit button does nothing
     * while it is false.
     */
    private boolean isHaveData = false;

    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;
    private Dialog myInfoDialog;

    /**
     * Views inside the rename and info dialogs, looked up once when the dialogs are built and
     * refilled each time a dialog is shown.
     */
    private EditText dialogRename;
    private ImageView dialogImg;
    private TextView dialogName1;
    private TextView dialogName2;
    private TextView dialogDesc;
    private TextView dialogSize;
    private TextView dialogLocation;
    private TextView dialogFormat;
    private TextView dialogUpdate;

    @Override
    public int onCreate() {
        return R.layout.activity_file_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity itself listens to these buttons, and onClickCallback tells them apart by
        // view id.
        mDataBinding.ivFileMusicEdit.setOnClickListener(this);
        mDataBinding.ivFileMusicSearch.setOnClickListener(this);
        mDataBinding.tvFileMusicDelete.setOnClickListener(this);
        mDataBinding.tvFileMusicInfo.setOnClickListener(this);
        mDataBinding.tvFileMusicRename.setOnClickListener(this);
        mDataBinding.tvFileMusicShare.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.recyclerView.setAdapter(fileAdapter);
        // Taps on these two child views reach onItemClickCallback, which branches on the tapped
        // view's id.
        fileAdapter.addChildClickViewIds(R.id.llFileItemLook, R.id.tvFileItemEdit);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);

        // The dialogs and their field views are created here, before initData can load data, so
        // they exist by the time any action button can be used.
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode only one row is selected at a time. For example, with row 2 selected,
        // tapping row 5 clears row 2, marks row 5, sets oldPosition to 5 and takes row 5's path.
        if (isEdit) {
            int id = view.getId();
            if (id == R.id.llFileItemLook) {
                fileAdapter.getItem(oldPosition).selected = false;
                fileAdapter.notifyItemChanged(oldPosition);
                oldPosition = position;
                fileAdapter.getItem(position).selected = true;
                fileAdapter.notifyItemChanged(position);
                selPath = fileAdapter.getItem(position).path;
            } else if (id == R.id.tvFileItemEdit) {
                // Tapping a row's edit label leaves edit mode and drops the selection.
                cancelEdit();
            }
        } else {
            Uri uri = Uri.parse(fileAdapter.getItem(position).uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        }

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFileMusicEdit:
                // Ignored until a load has produced rows; otherwise the tap toggles between
                // entering and leaving edit mode.
                if (!isHaveData) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    mDataBinding.editLayout.setVisibility(View.VISIBLE);
                    fileAdapter.editMode = isEdit;
                    // Every row is rebound so each one picks up the new edit mode.
                    fileAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivFileMusicSearch:
                // Search reloads the whole audio library filtered by the typed text; empty text
                // brings back every file.
                getData(mDataBinding.etSearch.getText().toString());
                break;
            case R.id.tvFileMusicDelete:
                if (TextUtils.isEmpty(selPath)) return;
                myDeleteDialog.show();
                break;
            case R.id.tvFileMusicInfo:
                if (TextUtils.isEmpty(selPath)) return;
                infoFile(selPath);
                break;
            case R.id.tvFileMusicRename:
                if (TextUtils.isEmpty(selPath)) return;
                // The field is emptied each time, so text from an earlier rename is not offered
                // again.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvFileMusicShare:
                if (TextUtils.isEmpty(selPath)) return;
                // The selected path is turned into a URI and attached as the stream extra, and the
                // user picks the receiving app from a chooser.
                Uri uri = UriUtil.path2Uri(mContext, selPath);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share"));
                break;
            case R.id.ivDialogRenameClear:
                dialogRename.setText("");
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String renameStr = dialogRename.getText().toString();
                // With an empty name the dialog stays open and a toast asks for input.
                if (TextUtils.isEmpty(renameStr)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                // The dialog is closed before the permission request and the background rename
                // start.
                myRenameDialog.dismiss();
                renameFile(renameStr);
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }
    }

    /**
     * Leaves edit mode: hides the action bar, clears the selected flag on the adapter's rows,
     * rebinds them and resets selPath and oldPosition, so no action can act on a stale path.
     */
    final void cancelEdit() {
        isEdit = false;
        mDataBinding.editLayout.setVisibility(View.GONE);
        for (MyFileBean myFileBean : fileAdapter.getValidData()) {
            myFileBean.selected = false;
        }
        fileAdapter.editMode = isEdit;
        fileAdapter.notifyDataSetChanged();
        selPath = "";
        oldPosition = 0;
    }

    /**
     * Builds the centered delete confirmation at 80% of the screen width; on a 1080 px wide screen
     * that is (int) 864.0 = 864 px. Its two buttons are routed to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Only onGranted is overridden, so nothing is deleted unless storage permission is granted. On
     * grant a progress dialog is shown and the delete runs in the background.
     */
    private void deleteFile() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_delete_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                            // The file is deleted through the content resolver by the URI derived
                            // from selPath, reading selPath as it stands when the background step
                            // runs.
                            mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, selPath), null, null);
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String s) {
                            // The list is reloaded 500 ms after the background step reports, with
                            // the selection cleared and edit mode left.
                            new Handler().postDelayed(new FileMusicNestedRefreshTask(FileMusicActivity.this), 500);
                        }
                    });
                }
            }).request();
    }

    /**
     * Loads every audio item through MediaLoader in the background and keeps those whose name
     * contains searchName. String.contains is case-sensitive, so "Live" matches "Live Song" but
     * not "live song". Each kept item becomes an unselected row with the yp icon.
     */
    final void getData(String searchName) {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> myFileBeans = new ArrayList<>();
                List<AudioBean> musics = MediaLoader.loadAudio();
                // A null or empty library leaves the list empty, and accept then shows the empty
                // layout.
                if (musics != null && musics.size() > 0) {
                    for (MediaInfo audio : musics) {
                        if (!TextUtils.isEmpty(searchName) && !audio.getName().contains(searchName)) {
                            continue;
                        }
                        myFileBeans.add(new MyFileBean(
                            R.drawable.yp, audio.getPath(), audio.getUri(), audio.getName(), audio.getSize(),
                            false));
                    }
                }
                // The list is emitted even when it is empty, so the empty state is still applied.
                emitter.onNext(myFileBeans);
            }

            @Override
            public void accept(List<MyFileBean> myFileBeans) {
                // The reloaded rows arrive unselected, so the selection starts over.
                selPath = "";
                oldPosition = 0;
                // A non-empty result replaces the adapter's rows and shows the list. An empty one
                // hides the list, shows the empty layout and sets isHaveData to false, which
                // blocks edit mode.
                if (myFileBeans.size() > 0) {
                    fileAdapter.setList(myFileBeans);

                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    mDataBinding.emptyLayout.setVisibility(View.GONE);
                    isHaveData = true;
                } else {
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                    mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
                    isHaveData = false;
                }
            }
        });
    }

    /**
     * Requests the audio access permission by its custom name; once granted, the full unfiltered
     * list is loaded.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_music_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData("");
                }
            }).request();
    }

    /**
     * Builds the info dialog at the bottom of the screen and at full width (factor 1). The first
     * image and the log icon are hidden and the second image is shown, ready for infoFile.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 1);
        dialogWindow.setAttributes(p);

        ImageView ivDialogInfoImg1 = inflate.findViewById(R.id.ivDialogInfoImg1);
        ivDialogInfoImg1.setVisibility(View.GONE);
        dialogImg = inflate.findViewById(R.id.ivDialogInfoImg2);
        dialogImg.setVisibility(View.VISIBLE);
        ImageView ivDialogInfoLog = inflate.findViewById(R.id.ivDialogInfoLog);
        ivDialogInfoLog.setVisibility(View.GONE);
        dialogName1 = inflate.findViewById(R.id.tvDialogInfoName1);
        dialogName2 = inflate.findViewById(R.id.tvDialogInfoName2);
        dialogDesc = inflate.findViewById(R.id.tvDialogInfoDesc);
        dialogSize = inflate.findViewById(R.id.tvDialogInfoSize);
        dialogLocation = inflate.findViewById(R.id.tvDialogInfoLocation);
        dialogFormat = inflate.findViewById(R.id.tvDialogInfoFormat);
        dialogUpdate = inflate.findViewById(R.id.tvDialogInfoUpdate);
    }

    /**
     * Fills the info dialog from the file at path via FileUtil. The name goes into both name views
     * and the size into both the description and size views. The last-modified time is formatted
     * with the pattern yyyy/MM/dd HH:mm.
     */
    private void infoFile(String path) {
        dialogImg.setImageResource(R.drawable.yp);
        dialogName1.setText(FileUtil.getFileName(path));
        dialogName2.setText(FileUtil.getFileName(path));
        dialogDesc.setText(FileUtil.getFileSize(path));
        dialogSize.setText(FileUtil.getFileSize(path));
        dialogFormat.setText(FileUtil.getFileExtension(path));
        dialogLocation.setText(path);
        long fileModifiedTime = FileUtil.getFileLastModified(path);
        dialogUpdate.setText(DateFormatUtil.formatMillis(fileModifiedTime, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    /**
     * Builds the centered rename dialog at 80% of the screen width and keeps its text field in
     * dialogRename; its clear, cancel and confirm buttons go to onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogRenameClear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        ivDialogRenameClear.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    /**
     * After storage permission is granted, renames the selected file in the background and then
     * posts a refresh task after 500 ms; without the grant nothing happens.
     */
    private void renameFile(String renameStr) {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_rename_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.rename_ing));
                    RxUtil.create(new RxUtil.Callback<Boolean>() {
                        @Override
                        public void doBackground(ObservableEmitter<Boolean> emitter) {
                            // Keep the original extension when renaming
                            String fileSuffix = FileUtil.getFileExtension(selPath);
                            // The typed name gets a dot and the old extension appended. For
                            // example, a selected path ending in a.mp3 with input b becomes b.mp3.
                            FileUtil.rename(selPath, renameStr + "." + fileSuffix);
                            // true is emitted after the call whatever the rename did, so the
                            // refresh is posted either way.
                            emitter.onNext(true);
                        }

                        @Override
                        public void accept(Boolean s) {
                            new Handler().postDelayed(new FileMusicRefreshTask(FileMusicActivity.this), 500);
                        }
                    });
                }
            })
            .request();
    }
}
