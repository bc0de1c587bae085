/*
 * Shows one album folder's images grouped into days by last-modified time and lets the user add,
 * rename, inspect, share and delete them. getData lists the folder at albumPath, buckets the files
 * by formatted date and hands the day groups to AlbumDetailsAdapter. The adapter reports checkbox
 * toggles back through its listener, which keeps listSel, the selected paths. An edit toggle shows
 * the action bar; each action reads listSel, and the file-changing ones run their work in RxUtil's
 * doBackground step and then post a follow-up task after 500 ms.
 */
package flc.ast.activity;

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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.databinding.ActivityAlbumDetailsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.DateFormatUtil;
import util.FileUtil;

import picker.PickerContext;
import picker.Picker;
import picker.PickCallback;
import sorting.ItemComparator;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import weimei.cam.android.R;

public class AlbumDetailsActivity extends BaseAc<ActivityAlbumDetailsBinding> {

    /**
     * True while the edit bar is shown; the edit icon sets it and cancelEdit resets it.
     */
    private boolean isEdit = false;
    /**
     * Paths of checked photos in the order they were checked; rename and info use only its first
     * entry, and only when it holds exactly one.
     */
    private List<String> listSel = new ArrayList<>();

    private Dialog myRenameDialog;
    private EditText dialogRename;

    private Dialog myDeleteDialog;

    private Dialog myInfoDialog;
    private ImageView dialogImg;
    private TextView dialogName1;
    private TextView dialogName2;
    private TextView dialogDesc;
    private TextView dialogSize;
    private TextView dialogFormat;
    private TextView dialogLocation;
    private TextView dialogUpdate;

    /**
     * Folder whose images are shown and into which new copies are written; being static and
     * public, it keeps its value across instances, and initData shows nothing while it is empty.
     */
    public static String albumPath = "";
    private AlbumDetailsAdapter detailsAdapter;

    /**
     * Whether the last getData found any file; while false the edit icon does nothing.
     */
    private boolean isHaveData = false;

    @Override
    public int onCreate() {
        return R.layout.activity_album_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAlbumDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The switch in onClickCallback handles these view ids.
        mDataBinding.ivAlbumDetailsEdit.setOnClickListener(this);
        mDataBinding.ivAlbumDetailsAdd.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsRename.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsInfo.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsShare.setOnClickListener(this);
        mDataBinding.tvAlbumDetailsDelete.setOnClickListener(this);

        mDataBinding.rvAlbumDetails.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        detailsAdapter = new AlbumDetailsAdapter();
        mDataBinding.rvAlbumDetails.setAdapter(detailsAdapter);
        // Outside edit mode a photo's tap comes back as a child click of its day row.
        detailsAdapter.setOnItemChildClickListener(this);
        // A toggle with check true removes the path from listSel, otherwise the path is added with
        // no duplicate check; the resulting count then decides how rename and info look.
        detailsAdapter.listener = new AlbumDetailsAdapter.AlbumDetailsChangeListener() {
            @Override
            public void onChange(boolean check, String path) {
                if (check) {
                    listSel.remove(path);
                } else {
                    listSel.add(path);
                }
                // With more than one selected, rename and info get the same green at partial alpha
                // to look disabled, matching the exactly-one guards in onClickCallback; e.g. two
                // selected gives the faded color, and deselecting one restores full green.
                if (listSel.size() > 1) {
                    mDataBinding.tvAlbumDetailsRename.setTextColor(Color.parseColor("#5034A755"));
                    mDataBinding.tvAlbumDetailsInfo.setTextColor(Color.parseColor("#5034A755"));
                } else {
                    mDataBinding.tvAlbumDetailsRename.setTextColor(Color.parseColor("#34A755"));
                    mDataBinding.tvAlbumDetailsInfo.setTextColor(Color.parseColor("#34A755"));
                }
            }
        };
        // The dialogs are built once here; onClickCallback and infoAlbum use their fields without
        // null checks.
        renameDialog();
        infoDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // An empty albumPath leaves the title and list untouched.
        if (TextUtils.isEmpty(albumPath)) return;

        mDataBinding.tvAlbumDetailsTitle.setText(FileUtil.getFileName(albumPath));

        getData();
    }

    /**
     * 取消编辑
     */
    final void cancelEdit() {
        // Undoes edit mode: the add icon returns, the action bar hides, and the selection and both
        // text colors reset.
        mDataBinding.ivAlbumDetailsAdd.setVisibility(View.VISIBLE);
        mDataBinding.llAlbumDetailsEdit.setVisibility(View.GONE);
        listSel.clear();
        mDataBinding.tvAlbumDetailsRename.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvAlbumDetailsInfo.setTextColor(Color.parseColor("#34A755"));
        isEdit = false;
        // Every item's checked flag is cleared too, so re-entering edit mode starts with nothing
        // ticked; the method is not private, so other classes in the package can call it.
        for (MyAlbumDetailsBean bean : detailsAdapter.getValidData()) {
            if (null != bean.items && bean.items.size() > 0) {
                for (MyAlbumDetailsItemBean itemBean : bean.items) {
                    itemBean.checked = false;
                }
            }
        }
        detailsAdapter.editMode = false;
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    final void getData() {
        // Lists albumPath afresh on each call, so calling it again rebuilds the list after files
        // change.
        List<File> files = FileUtil.listFilesInDir(albumPath);
        if (files.size() > 0) {
            List<MyAlbumDetailsBean> beans = new ArrayList<>();
            // Day key: year, month and day with the full weekday name in the default locale; two
            // files modified on the same calendar day yield the same key and share one row.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 EEEE");
            Map<String, List<MyAlbumDetailsItemBean>> groups = new HashMap<>();
            for (File file : files) {
                long time = FileUtil.getFileLastModified(file.getPath());
                String timeStr = DateFormatUtil.formatMillis(time, sdf);
                // The first file of a day creates its list; later files of that day append to it
                // in the order listFilesInDir returned them.
                if (!groups.containsKey(timeStr)) {
                    groups.put(timeStr, new ArrayList<>());
                }
                List<MyAlbumDetailsItemBean> items = groups.get(timeStr);
                items.add(new MyAlbumDetailsItemBean(file.getPath(), false));
            }
            for (Map.Entry<String, List<MyAlbumDetailsItemBean>> entry : groups.entrySet()) {
                beans.add(new MyAlbumDetailsBean(entry.getKey(), entry.getValue(), false));
            }
            // HashMap order is unspecified, so ItemComparator fixes the row order before setList
            // replaces the adapter's data.
            Collections.sort(beans, new ItemComparator());
            detailsAdapter.setList(beans);

            mDataBinding.rvAlbumDetails.setVisibility(View.VISIBLE);
            mDataBinding.tvAlbumDetailsNoData.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvAlbumDetails.setVisibility(View.GONE);
            mDataBinding.tvAlbumDetailsNoData.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    /**
     * 分享相册
     */
    private void shareAlbum() {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String path : listSel) {
            imageUris.add(UriUtil.path2Uri(mContext, path));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/*");
        // The chooser lets the user pick the target app each time, titled Share.
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A photo tapped outside edit mode opens full screen.
        LookImageActivity.imgPath = ((MyAlbumDetailsItemBean) adapter.getItem(position)).getPath();
        // The static imgPath is how the path reaches LookImageActivity, so it must be set before
        // startActivity.
        startActivity(LookImageActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAlbumDetailsAdd:
                getPermission();
                break;
            case R.id.ivAlbumDetailsEdit:
                // Edit mode needs at least one file; a second tap while editing leaves it through
                // cancelEdit.
                if (!isHaveData) return;

                if (isEdit) {
                    cancelEdit();
                    return;
                }
                mDataBinding.ivAlbumDetailsAdd.setVisibility(View.GONE);
                mDataBinding.llAlbumDetailsEdit.setVisibility(View.VISIBLE);
                isEdit = true;

                detailsAdapter.editMode = true;
                // notifyDataSetChanged redraws every row so each picks up the new editMode.
                detailsAdapter.notifyDataSetChanged();
                break;
            case R.id.tvAlbumDetailsRename:
                // Rename and info act on one file; with zero or several selected, the tap is
                // ignored.
                if (listSel.size() != 1) return;

                // The field is prefilled with the name minus its extension, e.g. photo for
                // /a/photo.png.
                dialogRename.setText(FileUtil.getFileNameNoExtension(listSel.get(0)));
                myRenameDialog.show();
                break;
            case R.id.tvAlbumDetailsDelete:
                // Delete and share accept any nonzero count.
                if (listSel.size() == 0) return;

                myDeleteDialog.show();
                break;
            case R.id.tvAlbumDetailsInfo:
                if (listSel.size() != 1) return;

                infoAlbum(listSel.get(0));
                break;
            case R.id.tvAlbumDetailsShare:
                if (listSel.size() == 0) return;

                shareAlbum();
                break;
            // The remaining cases are buttons inside the rename and delete dialogs, which their
            // builders register with this activity.
            case R.id.ivDialogRenameClear:
                dialogRename.setText("");
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String text = dialogRename.getText().toString();
                // An empty name shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameAlbum(text);
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // The dialog is closed first, then the delete starts with no further prompt.
                myDeleteDialog.dismiss();
                deleteAlbum();
                break;
        }
    }

    private void getPermission() {
        // The picker opens only after the storage permission is granted; no other outcome is
        // handled here.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                Picker picker = new Picker(1, new PickerContext(AlbumDetailsActivity.this));
                // Caps one pick at six images.
                picker.context.maxCount = 6;
                picker.pick(new PickCallback() {
                    @Override
                    public void onResult(Object result) {
                        // The result arrives untyped and is cast to a list of selected media; a
                        // null or empty list adds nothing.
                        List<SelectMediaEntity> listResult = (List<SelectMediaEntity>) result;
                        if (null != listResult && listResult.size() != 0) {
                            addPicture(listResult);
                        }
                    }
                });
            }
        }).request();
    }

    private void addPicture(List<SelectMediaEntity> addPaths) {
        // A progress dialog is shown before the copies start.
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Each picked file is copied into albumPath, one at a time.
                for (SelectMediaEntity addPath : addPaths) {
                    // Each copy is named "Tmp_" plus the current time in milliseconds, with ".png"
                    // whatever the source format. Two copies in one millisecond would share a
                    // name: wait for a free one.
                    String newPath = albumPath + "/" + "Tmp_" + System.currentTimeMillis() + ".png";
                    while (new File(newPath).exists()) newPath = albumPath + "/" + "Tmp_" + System.currentTimeMillis() + ".png";
                    // Example: with albumPath /x and a clock reading of 1000, a picked jpg is
                    // copied to /x/Tmp_1000.png.
                    FileUtil.copy(addPath.getPath(), newPath);
                }
                // A single true is emitted only after the whole loop.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isSuccess) {
                // The follow-up task is posted 500 ms after the copies finish.
                new Handler().postDelayed(new AlbumDetailsDataReloadTask(AlbumDetailsActivity.this), 500);
            }
        });
    }

    /**
     * 重命名
     *
     * @param name
     */
    private void renameAlbum(String name) {
        // Renames the selected file in doBackground; only listSel's first entry is used.
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                String path = listSel.get(0);
                // The new name always gets .png: selecting trip.jpg and entering beach passes
                // beach.png to FileUtil.rename.
                FileUtil.rename(path, name + ".png");
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isSuccess) {
                // Posted 500 ms after the rename finishes.
                new Handler().postDelayed(new AlbumDetailsCancelRefresh(AlbumDetailsActivity.this), 500);
            }
        });
    }

    /**
     * 删除相册
     */
    private void deleteAlbum() {
        // Every selected path is deleted in one doBackground pass, then a single true is emitted.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                for (String path : listSel) {
                    FileUtil.delete(path);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isSuccess) {
                // Posted 500 ms after the deletes finish.
                new Handler().postDelayed(new AlbumDetailsRefreshTask(AlbumDetailsActivity.this), 500);
            }
        });
    }

    /**
     * 相册详情
     *
     * @param path
     */
    private void infoAlbum(String path) {
    	// Fills the info dialog for one path: Glide loads the image itself into the preview, the
    	// file name fills both name fields, and the size fills both the desc and size fields.
    	Glide.with(AlbumDetailsActivity.this).load(path).into(dialogImg);
        dialogName1.setText(FileUtil.getFileName(path));
        dialogName2.setText(FileUtil.getFileName(path));
        dialogDesc.setText(FileUtil.getFileSize(path));
        dialogSize.setText(FileUtil.getFileSize(path));
        // Format shows the extension, e.g. png for photo.png.
        dialogFormat.setText(FileUtil.getFileExtension(path));
        dialogLocation.setText(path);
        long time = FileUtil.getFileLastModified(path);
        // Last-modified time is shown as year/month/day and 24-hour hour:minute.
        dialogUpdate.setText(DateFormatUtil.formatMillis(time, "yyyy/MM/dd HH:mm"));

        myInfoDialog.show();
    }

    private void renameDialog() {
        // Rename dialog, centered at 80% of screen width, e.g. 864 px on a 1080 px wide screen;
        // the int cast drops any fraction.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取Dialog的属性
        WindowManager.LayoutParams p = window.getAttributes();
        //宽度设置为屏幕的0.8
        p.width = (int) (dm.widthPixels * 0.8);
        //将修改设置到Window
        window.setAttributes(p);

        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivClear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView cancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView ok = inflate.findViewById(R.id.tvDialogRenameRight);

        // All three buttons reach onClickCallback by id.
        ivClear.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    private void deleteDialog() {
        // Delete confirmation with the same layout rules as the rename dialog: centered at 80%
        // width.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取Dialog的属性
        WindowManager.LayoutParams p = window.getAttributes();
        //宽度设置为屏幕的0.8
        p.width = (int) (dm.widthPixels * 0.8);
        //将修改设置到Window
        window.setAttributes(p);

        TextView cancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView ok = inflate.findViewById(R.id.tvDialogDeleteRight);

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    private void infoDialog() {
        // Info dialog sits at the bottom, spanning the full screen width.
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取Dialog的属性
        WindowManager.LayoutParams p = window.getAttributes();
        //宽度设置为屏幕宽度
        p.width = (int) (dm.widthPixels * 1);
        //将修改设置到Window
        window.setAttributes(p);

        // Its views are kept in fields because infoAlbum refills them each time before showing.
        dialogImg = inflate.findViewById(R.id.ivDialogInfoImg1);
        ImageView ivLog = inflate.findViewById(R.id.ivDialogInfoLog);
        // The log icon in this layout is hidden for every file.
        ivLog.setVisibility(View.GONE);
        dialogName1 = inflate.findViewById(R.id.tvDialogInfoName1);
        dialogName2 = inflate.findViewById(R.id.tvDialogInfoName2);
        dialogDesc = inflate.findViewById(R.id.tvDialogInfoDesc);
        dialogSize = inflate.findViewById(R.id.tvDialogInfoSize);
        dialogLocation = inflate.findViewById(R.id.tvDialogInfoLocation);
        dialogFormat = inflate.findViewById(R.id.tvDialogInfoFormat);
        dialogUpdate = inflate.findViewById(R.id.tvDialogInfoUpdate);
    }

}
