/*
 * Runs the play tab: a sideways strip of recent recordings, a list of user folders and a list of
 * imported videos, each read from a subdirectory of the app root path, plus an edit mode that
 * renames, deletes, shares or inspects one selected entry. Taps arrive in onClickCallback and
 * onItemClickCallback. Each tap opens another activity after setting that activity's static field,
 * switches views, or shows one of four dialogs built once in initView. File changes (new folder,
 * import, rename, delete) run in RxUtil background callbacks. After each one the affected list is
 * reloaded behind a 500 ms delay. The edit state lives in isEdit, isClass and the selected
 * position and path fields. startClassEdit and startVideoEdit set it, and cancelClassEdit and
 * cancelVideoEdit clear it.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import flc.ast.activity.FolderActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.SearchClassActivity;
import flc.ast.adapter.ClassAdapter;
import flc.ast.adapter.Record1Adapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyClassBean;
import flc.ast.bean.MyVideoBean;
import flc.ast.databinding.FragmentPlayBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import picker.PickerContext;
import picker.Picker;
import picker.PickCallback;

import util.AppPaths;
import util.DateFormatUtil;
import util.FileUtil;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import weimei.cam.android.R;

/**
 * The base fragment supplies mDataBinding, mContext, mActivity and the showDialog/dismissDialog
 * progress helpers used throughout.
 */
public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Index of the selected row in the folder list during edit mode. It is read to unselect that
     * row when another is tapped, so it must point at the row whose selected flag is set.
     */
    private int oldClassPos = 0;
    /**
     * Path of the selected folder, empty when none is selected. cancelClassEdit clears it, and
     * getClassData compares against it when rebuilding rows.
     */
    private String selFolder = "";

    /**
     * Index of the selected row in the video list, kept by the same rules as oldClassPos.
     */
    private int oldVideoPos = 0;
    /**
     * Path of the selected video file. Share and info do nothing while it is empty.
     */
    private String selPath = "";

    private Dialog myAddDialog;
    private EditText dialogText;

    /**
     * True while the edit bar is shown. Most navigation taps return early while it is set, so only
     * the selected entry can be acted on.
     */
    private boolean isEdit = false;
    /**
     * Chooses what the edit bar acts on: true means selFolder and the folder list, false means
     * selPath and the video list.
     */
    boolean isClass = false;

    private Dialog myRenameDialog;
    private EditText dialogRename;

    private Dialog myDeleteDialog;

    private Record1Adapter recordAdapter;
    private ClassAdapter classAdapter;
    private VideoAdapter videoAdapter;

    private Dialog myInfoDialog;
    private ImageView dialogImg;
    private TextView dialogName1;
    private TextView dialogName2;
    private TextView dialogDesc;
    private TextView dialogSize;
    private TextView dialogLocation;
    private TextView dialogFormat;
    private TextView dialogUpdate;

    /**
     * Whether the add menu (new folder or import video) is open; ivPlayAdd flips it and picking an
     * entry resets it.
     */
    private boolean isShow = false;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the search box each time the page returns, then reloads folders and recent
        // recordings. The video list is reloaded only in initData and after changes made on this
        // page.
        mDataBinding.etPlaySearch.setText("");
        getClassData();
        getRecord();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        // The fragment is the listener for these views and for the dialog buttons wired later, so
        // every tap reaches onClickCallback and is dispatched by view id.
        mDataBinding.ivPlaySearch.setOnClickListener(this);
        mDataBinding.ivPlayAdd.setOnClickListener(this);

        mDataBinding.tvMusicExtract.setOnClickListener(this);
        mDataBinding.tvVideoCut.setOnClickListener(this);
        mDataBinding.tvVideoFilter.setOnClickListener(this);
        mDataBinding.tvVideoSpeed.setOnClickListener(this);
        mDataBinding.tvVideoCorp.setOnClickListener(this);

        mDataBinding.ivPlayMore.setOnClickListener(this);
        mDataBinding.tvPlayClass.setOnClickListener(this);
        mDataBinding.tvPlayVideo.setOnClickListener(this);
        mDataBinding.tvPlayUpVideo.setOnClickListener(this);
        mDataBinding.tvPlayAddFolder.setOnClickListener(this);
        mDataBinding.tvPlayRename.setOnClickListener(this);
        mDataBinding.tvPlayInfo.setOnClickListener(this);
        mDataBinding.tvPlayShare.setOnClickListener(this);
        mDataBinding.tvPlayDelete.setOnClickListener(this);

        // Recent recordings scroll sideways; the folder and video lists below scroll vertically.
        mDataBinding.rvPlayList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recordAdapter = new Record1Adapter();
        mDataBinding.rvPlayList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);

        mDataBinding.rvClassList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        classAdapter = new ClassAdapter();
        mDataBinding.rvClassList.setAdapter(classAdapter);
        // Only these child views report child clicks, and onItemClickCallback tells them apart by
        // view id.
        classAdapter.addChildClickViewIds(R.id.llClassItemLook, R.id.tvClassItemEdit);
        classAdapter.setOnItemClickListener(this);
        classAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvVideoList.setAdapter(videoAdapter);
        videoAdapter.addChildClickViewIds(R.id.llVideoItemLook, R.id.tvVideoItemEdit);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);

        // Each dialog is inflated once here and reused. Its fields must exist before any click can
        // show or fill it.
        addDialog();
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // Makes sure both storage folders exist before getVideoData lists one of them.
        initFile("/myClass");
        initFile("/myVideo");
        getVideoData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == recordAdapter) {
            // PlayActivity reads its static URL, so the URL is set before the activity starts.
            PlayActivity.videoPlayUrl = recordAdapter.getItem(position).getPath();
            startActivity(PlayActivity.class);
        } else if (adapter == classAdapter) {
            // In edit mode a tap changes the selection instead of opening the row. Tapping the
            // selected row leaves edit mode, and tapping another row moves the single selection
            // there.
            if (isEdit) {
                boolean check = classAdapter.getItem(position).selected;
                if (check) {
                    cancelClassEdit();
                } else {
                    // The previous row is unselected first so at most one row stays marked. For
                    // example, with row 2 selected, tapping row 5 clears row 2, marks row 5 and
                    // stores row 5's path in selFolder.
                    classAdapter.getItem(oldClassPos).selected = false;
                    classAdapter.notifyItemChanged(oldClassPos);
                    oldClassPos = position;
                    classAdapter.getItem(oldClassPos).selected = true;
                    classAdapter.notifyItemChanged(oldClassPos);
                    selFolder = classAdapter.getItem(oldClassPos).cover;
                }
            } else {
                // Outside edit mode the view id decides the action: the look area opens the folder
                // through FolderActivity's static path, and the edit label starts edit mode on
                // that row.
                int id = view.getId();
                if (id == R.id.llClassItemLook) {
                    FolderActivity.folderPath = classAdapter.getItem(position).cover;
                    startActivity(FolderActivity.class);
                } else if (id == R.id.tvClassItemEdit) {
                    startClassEdit(position);
                }
            }
        } else if (adapter == videoAdapter) {
            // Same selection rules as the folder list, using oldVideoPos and selPath instead.
            if (isEdit) {
                boolean check = videoAdapter.getItem(position).selected;
                if (check) {
                    cancelVideoEdit();
                } else {
                    videoAdapter.getItem(oldVideoPos).selected = false;
                    videoAdapter.notifyItemChanged(oldVideoPos);
                    oldVideoPos = position;
                    videoAdapter.getItem(oldVideoPos).selected = true;
                    videoAdapter.notifyItemChanged(oldVideoPos);
                    selPath = videoAdapter.getItem(oldVideoPos).cover;
                }
            } else {
                int id = view.getId();
                if (id == R.id.llVideoItemLook) {
                    // 浏览
                    PlayActivity.videoPlayUrl = videoAdapter.getItem(position).cover;
                    startActivity(PlayActivity.class);
                } else if (id == R.id.tvVideoItemEdit) {
                    // 编辑
                    startVideoEdit(position);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The more button opens the full recording list. Like the other navigation buttons, it is
        // blocked in edit mode.
        if (id == R.id.ivPlayMore) {
            if (isEdit) return;
            startActivity(PlayRecordActivity.class);
        } else if (id == R.id.ivPlaySearch) {
            if (isEdit) return;
            // The typed text is handed over through a static field that SearchClassActivity reads.
            // An empty search box is passed on as an empty string.
            SearchClassActivity.keyText = mDataBinding.etPlaySearch.getText().toString();
            startActivity(SearchClassActivity.class);
        } else if (id == R.id.ivPlayAdd) {
            if (isEdit) return;
            // Toggles the add menu: the first tap shows it and the next tap hides it again.
            isShow = !isShow;
            mDataBinding.llPlayAddView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else if (id == R.id.tvPlayAddFolder) {
            if (isEdit) return;
            // Choosing an entry closes the add menu and resets isShow, so the next ivPlayAdd tap
            // opens it again.
            isShow = false;
            mDataBinding.llPlayAddView.setVisibility(View.GONE);
            dialogText.setText("");
            myAddDialog.show();
        } else if (id == R.id.tvPlayUpVideo) {
            if (isEdit) return;
            isShow = false;
            mDataBinding.llPlayAddView.setVisibility(View.GONE);
            // Importing waits for the storage permission; the picker opens only from the granted
            // callback.
            getPermission();
        } else if (id == R.id.ivDialogAddClear) {
            dialogText.setText("");
        } else if (id == R.id.tvDialogAddCancel) {
            myAddDialog.dismiss();
        } else if (id == R.id.tvDialogAddRight) {
            String folder = dialogText.getText().toString();
            // An empty name keeps the dialog open and shows a hint toast.
            if (TextUtils.isEmpty(folder)) {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            myAddDialog.dismiss();
            createFile(folder);
        } else if (id == R.id.tvPlayClass) {
            if (isEdit) return;
            // The active tab label turns black and the other turns gray, and only the matching
            // list container stays visible.
            mDataBinding.tvPlayClass.setTextColor(Color.BLACK);
            mDataBinding.tvPlayVideo.setTextColor(Color.parseColor("#A6A6A6"));
            mDataBinding.rlClassView.setVisibility(View.VISIBLE);
            mDataBinding.rlVideoView.setVisibility(View.GONE);
        } else if (id == R.id.tvPlayVideo) {
            if (isEdit) return;
            mDataBinding.tvPlayClass.setTextColor(Color.parseColor("#A6A6A6"));
            mDataBinding.tvPlayVideo.setTextColor(Color.BLACK);
            mDataBinding.rlClassView.setVisibility(View.GONE);
            mDataBinding.rlVideoView.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvPlayShare) {
            // Share and info act only on a selected video. In folder edit mode these buttons are
            // hidden by startClassEdit.
            if (TextUtils.isEmpty(selPath)) return;
            shareVideo(selPath);
        } else if (id == R.id.tvPlayRename) {
            // Rename and delete serve both folders and videos. renameFile and deleteFile pick the
            // target from isClass.
            dialogRename.setText("");
            myRenameDialog.show();
        } else if (id == R.id.tvPlayInfo) {
            if (TextUtils.isEmpty(selPath)) return;
            infoVideo(selPath);
        } else if (id == R.id.tvPlayDelete) {
            myDeleteDialog.show();
        } else if (id == R.id.ivDialogRenameClear) {
            dialogRename.setText("");
        } else if (id == R.id.tvDialogRenameCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.tvDialogRenameRight) {
            String newName = dialogRename.getText().toString();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            myRenameDialog.dismiss();
            renameFile(newName);
        } else if (id == R.id.tvDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.tvDialogDeleteRight) {
            myDeleteDialog.dismiss();
            deleteFile();
        } else if (id == R.id.tvVideoFilter) {
            // Each editing tool opens the same selection screen with its own kind value.
            gotoSelVideo(5);
        } else if (id == R.id.tvVideoSpeed) {
            gotoSelVideo(6);
        } else if (id == R.id.tvVideoCorp) {
            gotoSelVideo(7);
        } else if (id == R.id.tvMusicExtract) {
            gotoSelVideo(3);
        } else if (id == R.id.tvVideoCut) {
            gotoSelVideo(4);
        }
    }

    /**
     * ImgToPdfActivity reads the static kind, so it is set before the start. Outside edit mode the
     * kind passes through unchanged.
     */
    private void gotoSelVideo(int kind) {
        if (isEdit) return;
        ImgToPdfActivity.kind = kind;
        startActivity(ImgToPdfActivity.class);
    }

    private void shareVideo(String path) {
        // The path is turned into a Uri and offered through the system chooser as a video stream.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void infoVideo(String path) {
        // Every field is refilled on each call, so the reused dialog never shows an earlier file.
        // The name and the size each appear in two views.
        Glide.with(this).load(path).into(dialogImg);
        dialogName1.setText(FileUtil.getFileName(path));
        dialogName2.setText(FileUtil.getFileName(path));
        dialogDesc.setText(FileUtil.getFileSize(path));
        dialogSize.setText(FileUtil.getFileSize(path));
        dialogFormat.setText(FileUtil.getFileExtension(path));
        dialogLocation.setText(path);
        long lastTime = FileUtil.getFileLastModified(path);
        // The last-modified time in milliseconds is shown with the pattern year/month/day
        // hour:minute.
        dialogUpdate.setText(DateFormatUtil.formatMillis(lastTime, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);

        Window window = myInfoDialog.getWindow();
        // The info sheet sits at the bottom and spans the full screen width. The other dialogs are
        // centered at 80 percent, for example 864 px on a 1080 px wide screen.
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1);
        window.setAttributes(params);

        dialogImg = inflate.findViewById(R.id.ivDialogInfoImg1);
        ImageView dialogImg2 = inflate.findViewById(R.id.ivDialogInfoLog);
        // The logo image of the info layout stays hidden for videos.
        dialogImg2.setVisibility(View.GONE);
        dialogName1 = inflate.findViewById(R.id.tvDialogInfoName1);
        dialogName2 = inflate.findViewById(R.id.tvDialogInfoName2);
        dialogDesc = inflate.findViewById(R.id.tvDialogInfoDesc);
        dialogSize = inflate.findViewById(R.id.tvDialogInfoSize);
        dialogLocation = inflate.findViewById(R.id.tvDialogInfoLocation);
        dialogFormat = inflate.findViewById(R.id.tvDialogInfoFormat);
        dialogUpdate = inflate.findViewById(R.id.tvDialogInfoUpdate);
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Deletes the folder or the video, depending on which list edit mode was started
                // from.
                FileUtil.delete(isClass ? selFolder : selPath);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                // After 500 ms the progress dialog closes, edit mode ends and the edited list is
                // reloaded. Ending edit mode first clears selFolder, so the rebuilt folder list
                // marks no row.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    if (isClass) cancelClassEdit();
                    else cancelVideoEdit();
                    if (isClass) getClassData();
                    else getVideoData();
                }, 500);
            }
        });
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);

        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        ImageView dialogRenameClear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView dialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView dialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        dialogRenameClear.setOnClickListener(this);
        dialogRenameCancel.setOnClickListener(this);
        dialogRenameRight.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);

        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        TextView dialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView dialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        dialogDeleteCancel.setOnClickListener(this);
        dialogDeleteRight.setOnClickListener(this);
    }

    // Tells the host screen whether to show its tab bar
    private void setBroadcast(boolean show) {
        // The broadcast carries action ACTION_MODE and the boolean extra IS_SHOW_TAB; only a
        // receiver registered for that action sees it.
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("IS_SHOW_TAB", show);
        mContext.sendBroadcast(intent);
    }

    /**
     * Leaves folder edit mode. It hides the edit bar, forgets the selected folder, clears every
     * row's flag and turns off the adapter's edit layout, then redraws all rows and lets the host
     * show its tabs again.
     */
    final void cancelClassEdit() {
        mDataBinding.llPlayView.setVisibility(View.GONE);
        selFolder = "";
        isEdit = false;
        for (int i = 0; i < classAdapter.getValidData().size(); i++) {
            MyClassBean myClassBean = classAdapter.getValidData().get(i);
            myClassBean.selected = false;
        }
        classAdapter.editMode = false;
        classAdapter.notifyDataSetChanged();
        setBroadcast(true);
    }

    /**
     * Video counterpart of cancelClassEdit, clearing selPath and the flags on the video rows.
     */
    final void cancelVideoEdit() {
        mDataBinding.llPlayView.setVisibility(View.GONE);
        selPath = "";
        isEdit = false;
        for (int i = 0; i < videoAdapter.getValidData().size(); i++) {
            MyVideoBean myVideoBean = videoAdapter.getValidData().get(i);
            myVideoBean.selected = false;
        }
        videoAdapter.editMode = false;
        videoAdapter.notifyDataSetChanged();
        setBroadcast(true);
    }

    /**
     * Enters folder edit mode with the tapped item selected. tvPlayInfo and tvPlayShare are hidden
     * here and shown again in startVideoEdit.
     */
    private void startClassEdit(int position) {
        isEdit = true;
        isClass = true;
        mDataBinding.tvPlayInfo.setVisibility(View.GONE);
        mDataBinding.tvPlayShare.setVisibility(View.GONE);
        mDataBinding.llPlayView.setVisibility(View.VISIBLE);
        // oldClassPos is set to the tapped row so that a later tap on another row can unselect
        // this one.
        oldClassPos = position;
        classAdapter.getItem(position).selected = true;
        classAdapter.editMode = true;
        classAdapter.notifyDataSetChanged();
        selFolder = classAdapter.getItem(position).cover;
        // The host tab bar is hidden while the edit bar is shown; both cancel methods send true to
        // restore it.
        setBroadcast(false);
    }

    /**
     * Enters video edit mode with the tapped video selected. It shows the info and share buttons
     * that startClassEdit hides, and records the file path in selPath for share, info, rename and
     * delete.
     */
    private void startVideoEdit(int position) {
        isEdit = true;
        isClass = false;
        mDataBinding.tvPlayInfo.setVisibility(View.VISIBLE);
        mDataBinding.tvPlayShare.setVisibility(View.VISIBLE);
        mDataBinding.llPlayView.setVisibility(View.VISIBLE);
        oldVideoPos = position;
        videoAdapter.getItem(position).selected = true;
        videoAdapter.editMode = true;
        videoAdapter.notifyDataSetChanged();
        selPath = videoAdapter.getItem(position).cover;
        setBroadcast(false);
    }

    private void renameFile(String newName) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // A folder gets the new name exactly as typed. A video keeps its extension:
                // selPath ending in Tmp_1700.mp4 renamed to trip becomes trip.mp4.
                if (isClass) {
                    FileUtil.rename(selFolder, newName);
                } else {
                    // Keep the original file extension
                    String format = FileUtil.getFileExtension(selPath);
                    FileUtil.rename(selPath, newName + "." + format);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                // Same 500 ms finish as deleteFile: the progress dialog closes, edit mode ends,
                // and only then is the edited list reloaded.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    if (isClass) cancelClassEdit();
                    else cancelVideoEdit();
                    if (isClass) getClassData();
                    else getVideoData();
                }, 500);
            }
        });
    }

    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);

        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        TextView dialogAddTitle = inflate.findViewById(R.id.tvDialogAddTitle);
        // The add layout gets its title here because this dialog only creates folders.
        dialogAddTitle.setText(R.string.add_folder);
        dialogText = inflate.findViewById(R.id.etDialogAddText);
        ImageView addClear = inflate.findViewById(R.id.ivDialogAddClear);
        TextView addCancel = inflate.findViewById(R.id.tvDialogAddCancel);
        TextView addRight = inflate.findViewById(R.id.tvDialogAddRight);
        addClear.setOnClickListener(this);
        addCancel.setOnClickListener(this);
        addRight.setOnClickListener(this);
    }

    private void createFile(String folderName) {
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // New folders go under myClass in the app root. A name that already exists is left
                // alone and false is emitted; otherwise mkdir creates the folder and true is
                // emitted.
                String path = AppPaths.getRootPath() + "/myClass";
                File file = new File(path + "/" + folderName);
                boolean result;
                if (file.exists()) {
                    result = false;
                } else {
                    file.mkdir();
                    result = true;
                }
                emitter.onNext(result);
            }

            @Override
            public void accept(Boolean result) {
                // The folder list is reloaded after 500 ms whichever value was emitted.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    getClassData();
                }, 500);
            }
        });
    }

    private void getRecord() {
        // Shows at most four recordings, taking the first four files of the listing in reverse
        // order. For example, files a, b, c, d, e give the strip d, c, b, a. With no files, the
        // empty-state text shows instead.
        String path = AppPaths.getRootPath() + "/myRecord";
        List<File> all = FileUtil.listFilesInDir(path);
        if (all.size() > 0) {
            List<File> records = new ArrayList<>();
            for (int i = 0; i < Math.min(4, all.size()); i++) {
                records.add(all.get(i));
            }
            Collections.reverse(records);
            recordAdapter.setList(records);
            mDataBinding.rvPlayList.setVisibility(View.VISIBLE);
            mDataBinding.tvRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPlayList.setVisibility(View.GONE);
            mDataBinding.tvRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    final void getClassData() {
        String path = AppPaths.getRootPath() + "/myClass";
        List<File> all = FileUtil.listFilesInDir(path);
        // Folders appear in the reverse of the directory listing order. An empty directory hides
        // the list and shows the empty-state view.
        if (all.size() > 0) {
            List<MyClassBean> classList = new ArrayList<>();
            for (File file : all) {
                // The folder being edited stays marked when the list is rebuilt on resume.
                classList.add(new MyClassBean(file.getName(), file.getPath(), file.getPath().equals(selFolder)));
            }
            Collections.reverse(classList);
            classAdapter.setList(classList);
            mDataBinding.rvClassList.setVisibility(View.VISIBLE);
            mDataBinding.tvClassNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvClassList.setVisibility(View.GONE);
            mDataBinding.tvClassNoData.setVisibility(View.VISIBLE);
        }
    }

    final void getVideoData() {
        String path = AppPaths.getRootPath() + "/myVideo";
        List<File> all = FileUtil.listFilesInDir(path);
        if (all.size() > 0) {
            List<MyVideoBean> videoList = new ArrayList<>();
            for (File file : all) {
                // Video rows are always built unselected, so a reload drops any marked row.
                videoList.add(new MyVideoBean(file.getName(), file.getPath(), false));
            }
            Collections.reverse(videoList);
            videoAdapter.setList(videoList);
            mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
            mDataBinding.tvVideoNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvVideoList.setVisibility(View.GONE);
            mDataBinding.tvVideoNoData.setVisibility(View.VISIBLE);
        }
    }

    private void initFile(String path) {
        // mkdir creates only the last directory, so the app root itself must already exist for
        // this to succeed.
        File file = new File(AppPaths.getRootPath() + path);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private void addVideo(List<SelectMediaEntity> entities) {
        // Copies each picked video into myVideo in the background, then reloads the video list
        // after 500 ms.
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String path = AppPaths.getRootPath() + "/myVideo";
                for (SelectMediaEntity entity : entities) {
                    // Every copy is named Tmp_ plus the current milliseconds with an .mp4 ending,
                    // whatever the source format. A copy made at 1700 ms is named Tmp_1700.mp4.
                    // Two copies in one millisecond would share a name: wait for a free one.
                    String newPath = path + "/Tmp_" + System.currentTimeMillis() + ".mp4";
                    while (new File(newPath).exists()) newPath = path + "/Tmp_" + System.currentTimeMillis() + ".mp4";
                    FileUtil.copy(entity.getPath(), newPath);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    getVideoData();
                }, 500);
            }
        });
    }

    /**
     * Requests image and video access with an explanatory text. The picker starts only when the
     * callback reports the permission as granted.
     */
    private void getPermission() {
        StkPermissionHelper.ACallback callback = new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                PickerContext pickerContext = new PickerContext(mActivity);
                Picker picker = new Picker(2, pickerContext);
                // Allow picking up to 5 videos
                picker.context.maxCount = 5;
                picker.pick(new PickCallback() {
                    @Override
                    public void onResult(Object result) {
                        List<SelectMediaEntity> entities = (List<SelectMediaEntity>) result;
                        // A cancelled or empty pick does nothing. Otherwise the untyped result is
                        // cast to a media list and imported.
                        if (entities == null || entities.size() == 0) return;
                        addVideo(entities);
                    }
                });
            }
        };
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(callback)
                .request();
    }
}
