/*
 * Shows the folders inside the app root's "myPrivacy" directory as albums and lets the user
 * create, rename and delete them. getData rebuilds the list from disk on each onResume, while
 * initView wires the listeners and builds the three dialogs once. Edit mode lives in isEdit,
 * selAlbum and oldPosition: startEdit marks one item, item clicks move the mark, and cancelEdit
 * clears it. The dialogs' confirm buttons lead through onClickCallback into createFile or
 * editAlbum, which do the file work in RxUtil's doBackground and, in accept, post a follow-up task
 * on a Handler 500 ms later.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumPrivacyBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.AppPaths;
import util.FileUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

public class AlbumPrivacyActivity extends BaseAc<ActivityAlbumPrivacyBinding> {

    private AlbumAdapter albumAdapter;
    /**
     * True only when the last getData found at least one folder; the edit button does nothing
     * while this is false.
     */
    private boolean isHaveData = false;
    private boolean isEdit = false;
    private Dialog myAddDialog;
    private EditText dialogText;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    private Dialog myDeleteDialog;
    /**
     * Path of the marked album, copied from the item's cover field, which getData fills with the
     * folder path; empty means nothing is marked, and rename and delete then return early.
     */
    private String selAlbum = "";
    /**
     * Adapter index of the marked item, kept so the next selection can unmark it.
     */
    private int oldPosition = 0;

    /**
     * Leaves edit mode by restoring the add button, hiding the rename/delete bar, resetting the
     * selection and unmarking every item; a full redraw follows because any item may have changed.
     */
    final void cancelEdit() {
        isEdit = false;
        mDataBinding.ivAdd.setVisibility(View.VISIBLE);
        mDataBinding.llView.setVisibility(View.GONE);
        selAlbum = "";
        oldPosition = 0;
        // 更改所选项状态
        for (MyAlbumBean bean : albumAdapter.getValidData()) {
            bean.selected = false;
        }
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Every click registered below with this activity arrives in onClickCallback, and adapter
        // clicks arrive in onItemClickCallback.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvList.setAdapter(albumAdapter);

        // Only these two child views of a row report child clicks.
        albumAdapter.addChildClickViewIds(R.id.llAlbumItemLook, R.id.tvAlbumItemEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // Same directory that getData and createFile use.
        albumAdapter.rootPath = AppPaths.getRootPath() + "/myPrivacy";
        // The dialogs are built once here and reused; each is cleared or refilled just before it
        // is shown.
        addDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (albumAdapter.getItem(position).selected) {
                cancelEdit();
            } else {
                // 更改所选项状态
                albumAdapter.getItem(oldPosition).selected = false;
                albumAdapter.notifyItemChanged(oldPosition);
                oldPosition = position;

                albumAdapter.getItem(position).selected = true;
                albumAdapter.notifyItemChanged(position);
                selAlbum = albumAdapter.getItem(position).cover;
            }
        } else {
            if (view.getId() == R.id.llAlbumItemLook) {
                // The details screen reads the album path from this static field rather than from
                // the launch intent.
                AlbumDetailsActivity.albumPath = albumAdapter.getItem(position).cover;
                startActivity(AlbumDetailsActivity.class);
            } else if (view.getId() == R.id.tvAlbumItemEdit) {
                startEdit(position);
            }
        }
    }

    /**
     * Expects a valid position; the edit button calls it with 0 only after isHaveData confirms the
     * list is not empty.
     */
    private void startEdit(int position) {
        isEdit = true;
        mDataBinding.ivAdd.setVisibility(View.GONE);
        mDataBinding.llView.setVisibility(View.VISIBLE);
        oldPosition = position;
        albumAdapter.getItem(position).selected = true;
        albumAdapter.notifyItemChanged(position);
        selAlbum = albumAdapter.getItem(position).cover;
    }

    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80% of the screen, so a 1080 px wide display gives 864 px.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        ((TextView) inflate.findViewById(R.id.tvDialogAddTitle)).setText(R.string.add_privacy_album);

        dialogText = inflate.findViewById(R.id.etDialogAddText);
        ImageView ivClear = inflate.findViewById(R.id.ivDialogAddClear);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogAddCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogAddRight);
        ivClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Creates a folder named exactly as the user typed it. If a file or folder of that name
     * already exists, nothing is created and false is emitted; otherwise mkdir runs and true is
     * emitted.
     */
    private void createFile(String fileName) {
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                File file = new File(AppPaths.getRootPath() + "/myPrivacy/" + fileName);
                boolean flag;
                if (file.exists()) {
                    flag = false;
                } else {
                    file.mkdir();
                    flag = true;
                }
                emitter.onNext(flag);
            }

            @Override
            public void accept(Boolean flag) {
                // The flag goes to AlbumPrivacyNameCheckTask, which receives the activity and runs
                // half a second later.
                new Handler().postDelayed(new AlbumPrivacyNameCheckTask(AlbumPrivacyActivity.this, flag), 500);
            }
        });
    }

    /**
     * Same centred 80%-width layout as the add dialog, with only cancel and confirm buttons.
     */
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

        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * isDelete chooses between deleting and renaming the album in selAlbum. newName is only used for
     * a rename.
     */
    private void editAlbum(String newName, boolean isDelete) {
        showDialog(getString(isDelete ? R.string.delete_ing : R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Both branches act on selAlbum as it stands when doBackground runs. True is
                // emitted after either branch, so the refresh task is posted in both cases.
                if (isDelete) { // 删除相册
                    FileUtil.delete(selAlbum);
                } else { // 重命名相册
                    FileUtil.rename(selAlbum, newName);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean flag) {
                // AlbumPrivacyRefreshTask receives the activity and runs half a second later.
                new Handler().postDelayed(new AlbumPrivacyRefreshTask(AlbumPrivacyActivity.this), 500);
            }
        });
    }

    /**
     * Each entry in the directory becomes an unmarked MyAlbumBean holding its name and its path,
     * and the adapter's list is replaced as a whole. When the directory is empty, only the
     * visibility of the list and the empty message changes; the adapter is not touched.
     */
    final void getData() {
        List<File> listFiles = FileUtil.listFilesInDir(AppPaths.getRootPath() + "/myPrivacy");
        if (listFiles.size() > 0) {
            List<MyAlbumBean> tempList = new ArrayList<>();
            for (File file : listFiles) {
                tempList.add(new MyAlbumBean(file.getName(), file.getPath(), false));
            }
            albumAdapter.setList(tempList);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    @Override
    public void initData() {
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

        // Kept as a field so the rename confirm button can read the new name.
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        ImageView ivClear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogRenameRight);
        ivClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        String content;
        switch (v.getId()) {
            case R.id.ivAdd:
                dialogText.setText("");
                myAddDialog.show();
                break;
            case R.id.ivEdit:
                // Blocking this when there are no albums ensures startEdit(0) always finds an
                // item.
                if (!isHaveData) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    startEdit(0);
                }
                break;
            case R.id.ivDialogAddClear:
                dialogText.setText("");
                break;
            case R.id.tvRename:
                // Rename and delete need a marked album, so these return when selAlbum is empty.
                if (TextUtils.isEmpty(selAlbum)) return;
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDelete:
                if (TextUtils.isEmpty(selAlbum)) return;
                myDeleteDialog.show();
                break;
            case R.id.tvDialogAddCancel:
                myAddDialog.dismiss();
                break;
            case R.id.tvDialogAddRight:
                content = dialogText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myAddDialog.dismiss();
                createFile(content);
                break;
            case R.id.ivDialogRenameClear:
                dialogRename.setText("");
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                content = dialogRename.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myRenameDialog.dismiss();
                editAlbum(content, false);
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                // The name is empty because editAlbum ignores it when deleting.
                editAlbum("", true);
                break;
        }
    }

    @Override
    public int onCreate() {
        // Layout resource that BaseAc uses for this screen's data binding.
        return R.layout.activity_album_privacy;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from disk each time the activity comes to the front.
        getData();
    }
}
