/*
 * Shows the video files in the static folderPath as a list, with a case-sensitive name filter, and
 * lets the user copy picked videos into that folder. An edit mode keeps exactly one row selected;
 * rename, info, share and delete all act on that row's path in selPath. initView builds the
 * adapter and the three reusable dialogs, and initData then fills the list, so folderPath must be
 * set before the screen opens. Copy, rename and delete run in the background through RxUtil, and
 * each then posts a refresh task 500 ms later.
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyVideoBean;
import flc.ast.databinding.ActivityFolderBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.PickerContext;
import picker.Picker;
import picker.PickCallback;

import util.DateFormatUtil;
import util.FileUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import weimei.cam.android.R;

public class FolderActivity extends BaseAc<ActivityFolderBinding> {

    /**
     * Static, so the caller sets it before starting this screen; it is both the listed directory
     * and the copy target. If it is empty, initData returns without setting the title or loading
     * anything.
     */
    public static String folderPath = "";

    private Dialog myRenameDialog;

    private EditText dialogRename;

    private Dialog myInfoDialog;

    private TextView dialogDesc;

    private VideoAdapter videoAdapter;
    /**
     * isEdit, oldPosition and selPath together describe the single selected row: oldPosition lets
     * the next tap clear the old highlight, and an empty selPath makes every action button do
     * nothing.
     */
    private boolean isEdit = false;
    private int oldPosition = 0;
    private String selPath = "";

    /**
     * Substring filter applied by getData; an empty value lists every file.
     */
    private String keyText = "";
    /**
     * True whenever the folder holds at least one file, even if keyText matched none of them.
     */
    private boolean isHaveData = false;

    private Dialog myDeleteDialog;

    private ImageView dialogImg;
    private TextView dialogName1;
    private TextView dialogName2;
    private TextView dialogSize;
    private TextView dialogLocation;
    private TextView dialogFormat;
    private TextView dialogUpdate;

    /**
     * Clears the selected flag on every row the adapter holds and redraws them all, because the
     * selected row may no longer be at oldPosition. Emptying selPath disables the action buttons.
     */
    final void cancelEdit() {
        mDataBinding.llFolderEdit.setVisibility(View.GONE);
        mDataBinding.ivFolderAdd.setVisibility(View.VISIBLE);
        selPath = "";
        isEdit = false;
        for (MyVideoBean videoBean : videoAdapter.getValidData()) {
            videoBean.selected = false;
        }
        videoAdapter.editMode = false;
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * The row's cover value is what the rest of the code uses as the file path, so it becomes
     * selPath for the action buttons. The flag must be set before the redraw so the row shows as
     * selected.
     */
    private void startEdit(int position) {
        isEdit = true;
        mDataBinding.llFolderEdit.setVisibility(View.VISIBLE);
        mDataBinding.ivFolderAdd.setVisibility(View.GONE);
        oldPosition = position;
        videoAdapter.getItem(position).selected = true;
        videoAdapter.editMode = true;
        videoAdapter.notifyDataSetChanged();
        selPath = videoAdapter.getItem(position).cover;
    }

    /**
     * In edit mode a tap on the selected row ends edit mode, while a tap on another row moves the
     * selection. Only the two affected rows are redrawn, and oldPosition is updated so the next
     * move clears the right one. Outside edit mode only the two child views react: the look view
     * opens playback, and the edit view starts edit mode on that row.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (videoAdapter.getItem(position).selected) {
                cancelEdit();
            } else {
                videoAdapter.getItem(oldPosition).selected = false;
                videoAdapter.notifyItemChanged(oldPosition);

                oldPosition = position;
                videoAdapter.getItem(position).selected = true;
                videoAdapter.notifyItemChanged(position);
                selPath = videoAdapter.getItem(position).cover;
            }
        } else {
            int id = view.getId();
            if (id == R.id.llVideoItemLook) {
                PlayActivity.videoPlayUrl = videoAdapter.getItem(position).cover;
                startActivity(PlayActivity.class);
            } else if (id == R.id.tvVideoItemEdit) {
                startEdit(position);
            }
        }
    }

    /**
     * Shows a progress dialog and copies each pick in the background. For example, picks a.mov and
     * b.mp4 become two Tmp_<millis>.mp4 files in folderPath. One value is emitted after the whole
     * loop, so the list refreshes once, not once per copy.
     */
    private void addVideo(List<SelectMediaEntity> list) {
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (SelectMediaEntity selectMediaEntity : list) {
                    // Each pick is copied into folderPath as Tmp_<current millis>.mp4, whatever
                    // the source file's extension is.
                    // Two copies in one millisecond would share a name: wait for a free one.
                    String tmpPath = folderPath + "/Tmp_" + System.currentTimeMillis() + ".mp4";
                    while (new File(tmpPath).exists()) tmpPath = folderPath + "/Tmp_" + System.currentTimeMillis() + ".mp4";
                    FileUtil.copy(selectMediaEntity.getPath(), tmpPath);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isOk) {
                // The refresh runs 500 ms after the copy loop ends rather than straight away.
                new Handler().postDelayed(new FolderRefreshTask(FolderActivity.this), 500);
            }
        });
    }

    /**
     * Built once and reused for every delete. The width is 80% of the screen, for example 864 px
     * on a screen 1080 px wide. Both buttons are routed to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvDialogCancel.setOnClickListener(this);
        tvDialogRight.setOnClickListener(this);
    }

    /**
     * Deletes whichever file selPath names when this runs, then posts a FolderCancelRefreshTask
     * after 500 ms.
     */
    private void deleteVideo() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                FileUtil.delete(selPath);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isOk) {
                new Handler().postDelayed(new FolderCancelRefreshTask(FolderActivity.this), 500);
            }
        });
    }


    /**
     * Rebuilds every row from the directory listing, with all rows unselected. For example, with
     * files Tmp_1.mp4 and clip.mp4 and keyText "Tmp", only Tmp_1.mp4 is listed. When the folder
     * has files but none match, the list becomes empty yet stays visible and isHaveData stays
     * true.
     */
    final void getData() {
        List<File> list = FileUtil.listFilesInDir(folderPath);
        if (list.size() > 0) {
            List<MyVideoBean> videoBeans = new ArrayList<>();
            for (File file : list) {
                if (!TextUtils.isEmpty(keyText)) {
                    if (!file.getName().contains(keyText)) continue;
                }
                videoBeans.add(new MyVideoBean(file.getName(), file.getPath(), false));
            }
            videoAdapter.setList(videoBeans);
            mDataBinding.rvFolderList.setVisibility(View.VISIBLE);
            mDataBinding.tvFolderNoData.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvFolderList.setVisibility(View.GONE);
            mDataBinding.tvFolderNoData.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Handles the toolbar buttons, the edit bar and the buttons inside the rename and delete
        // dialogs, because all of them register this activity as their click listener.
        switch (view.getId()) {
            case R.id.ivFolderAdd:
                getPermission();
                break;
            case R.id.ivFolderEdit:
                // Edit mode needs at least one listed file, because entering it selects the first
                // row (a search with no match lists none though the folder has files).
                if (!isHaveData || videoAdapter.getData().isEmpty()) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    startEdit(0);
                }
                break;
            case R.id.ivFolderSearch:
                // Searching is blocked in edit mode, because getData replaces the rows while
                // oldPosition and selPath still point at the old selection.
                if (!isHaveData || isEdit) return;
                keyText = mDataBinding.etFolderSearch.getText().toString();
                getData();

                break;
            case R.id.tvFolderDelete:
                // Each edit-bar action needs a selected file, so with no selection the tap does
                // nothing.
                if (TextUtils.isEmpty(selPath)) return;
                myDeleteDialog.show();
                break;
            case R.id.tvFolderInfo:
                if (TextUtils.isEmpty(selPath)) return;
                infoVideo(selPath);
                break;
            case R.id.tvFolderRename:
                if (TextUtils.isEmpty(selPath)) return;
                // The field is filled with the name minus its extension, and renameVideo adds the
                // original extension back.
                dialogRename.setText(FileUtil.getFileNameNoExtension(selPath));
                myRenameDialog.show();
                break;
            case R.id.tvFolderShare:
                if (TextUtils.isEmpty(selPath)) return;
                shareVideo();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            // The dialog is dismissed before the background delete starts, so it does not stay on
            // screen while the file is removed.
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteVideo();
                break;
            case R.id.ivDialogRenameClear:
                dialogRename.setText("");
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            // An empty name shows a toast and leaves the dialog open so the user can type one.
            case R.id.tvDialogRenameRight:
                String name = dialogRename.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_name);
                } else {
                    myRenameDialog.dismiss();
                    renameVideo(name);
                }
                break;
        }
    }

    /**
     * Opens the media picker only after the custom storage permission is granted, with a cap of
     * six items. An empty or null result adds nothing.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        PickerContext pickerContext = new PickerContext(FolderActivity.this);
                        Picker picker = new Picker(2, pickerContext);
                        picker.context.maxCount = 6;
                        picker.pick(new PickCallback() {
                            @Override
                            public void onResult(Object data) {
                                // The picker passes its result as an Object, so it is cast to the
                                // entity list that addVideo copies from.
                                List<SelectMediaEntity> resultEntityList = (List<SelectMediaEntity>) data;
                                if (resultEntityList == null || resultEntityList.size() == 0)
                                    return;
                                addVideo(resultEntityList);

                            }
                        });
                    }
                }).request();
    }

    /**
     * Built once as a full-width sheet at the bottom of the screen. Its view references are kept
     * in fields so that infoVideo can fill them in each time, and the log icon stays hidden.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels * 1;
        window.setAttributes(attributes);
        dialogImg = inflate.findViewById(R.id.ivDialogInfoImg1);
        ImageView ivDialogInfoLog = inflate.findViewById(R.id.ivDialogInfoLog);
        dialogName1 = inflate.findViewById(R.id.tvDialogInfoName1);
        dialogName2 = inflate.findViewById(R.id.tvDialogInfoName2);
        dialogDesc = inflate.findViewById(R.id.tvDialogInfoDesc);
        dialogSize = inflate.findViewById(R.id.tvDialogInfoSize);
        dialogLocation = inflate.findViewById(R.id.tvDialogInfoLocation);
        dialogFormat = inflate.findViewById(R.id.tvDialogInfoFormat);
        dialogUpdate = inflate.findViewById(R.id.tvDialogInfoUpdate);

        ivDialogInfoLog.setVisibility(View.GONE);
    }

    /**
     * Fills the info sheet from the file on disk each time it opens: the name goes in both name
     * fields and the size in both the description and size fields. The modified time is shown as
     * year/month/day hour:minute.
     */
    private void infoVideo(String path) {
        Glide.with(this).load(path).into(dialogImg);
        dialogName1.setText(FileUtil.getFileName(path));
        dialogName2.setText(FileUtil.getFileName(path));
        dialogDesc.setText(FileUtil.getFileSize(path));
        dialogSize.setText(FileUtil.getFileSize(path));
        dialogFormat.setText(FileUtil.getFileExtension(path));
        dialogLocation.setText(path);
        long time = FileUtil.getFileLastModified(path);
        dialogUpdate.setText(DateFormatUtil.formatMillis(time, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    /**
     * Built once with 80% of the screen width; the clear, cancel and confirm buttons are all
     * handled in onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivDialogClear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRight = inflate.findViewById(R.id.tvDialogRenameRight);
        ivDialogClear.setOnClickListener(this);
        tvDialogCancel.setOnClickListener(this);
        tvDialogRight.setOnClickListener(this);
    }

    /**
     * Keeps the file's own extension: for example, selPath …/Tmp_1.mp4 with the name "trip"
     * becomes trip.mp4. It then posts a FolderDataReloadTask after 500 ms.
     */
    private void renameVideo(String name) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String fileSuffix = FileUtil.getFileExtension(selPath);
                FileUtil.rename(selPath, name + "." + fileSuffix);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isOk) {
                new Handler().postDelayed(new FolderDataReloadTask(FolderActivity.this), 500);
            }
        });
    }

    private void shareVideo() {
        Uri videoUri = UriUtil.path2Uri(mContext, selPath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Calls getData, which needs the adapter that initView creates.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(folderPath)) return;
        mDataBinding.tvFolderTitle.setText(FileUtil.getFileName(folderPath));
        getData();
    }

    /**
     * The activity is registered as both the item and the child click listener of the adapter, and
     * only the look and edit child views are registered for child clicks. The three dialogs are
     * created here once, so later clicks can show them without building them again.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivFolderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.ivFolderEdit.setOnClickListener(this);
        mDataBinding.ivFolderSearch.setOnClickListener(this);
        mDataBinding.ivFolderAdd.setOnClickListener(this);
        mDataBinding.tvFolderRename.setOnClickListener(this);
        mDataBinding.tvFolderInfo.setOnClickListener(this);
        mDataBinding.tvFolderShare.setOnClickListener(this);
        mDataBinding.tvFolderDelete.setOnClickListener(this);

        mDataBinding.rvFolderList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvFolderList.setAdapter(videoAdapter);
        videoAdapter.addChildClickViewIds(R.id.llVideoItemLook, R.id.tvVideoItemEdit);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_folder;
    }
}
