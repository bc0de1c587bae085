/*
 * Shows the public albums, each a folder in the app root's myPublic directory, and lets the user
 * add, rename or delete albums. Clicks from the toolbar, the list and three dialogs all go to
 * onClickCallback or onItemClickCallback, which share edit-mode state: isEdit, the selected item's
 * index in oldPosition and its cover value in selAlbum. Folder work runs through RxUtil's
 * doBackground and accept callbacks; the result is toasted 500 ms later, then the list is reloaded
 * and the progress dialog closed. Entering and leaving edit mode broadcasts ACTION_MODE so the tab
 * bar can hide or reappear.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.activity.SearchAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.FragmentAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileUtil;
import util.AppPaths;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

/**
 * 相册
 */
public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {

    /**
     * One add dialog serves both album kinds; myAlbumPath records the directory its confirm button
     * creates in, and only the two add-menu options set it.
     */
    private Dialog myAddDialog;
    private TextView dialogTitle;
    private EditText dialogText;
    private String myAlbumPath = "";

    private Dialog myRenameDialog;
    private EditText dialogRename;

    private Dialog myDeleteDialog;

    /**
     * Index of the one item marked selected in edit mode; moving the selection first clears the
     * mark at this index, so it must always point at the marked item.
     */
    private int oldPosition = 0;
    private AlbumAdapter albumAdapter;
    private String selAlbum = "";//选中的相册
    private boolean isEdit = false;//是否编辑模式

    private boolean isShow = false;//添加相册选项开关

    //退出编辑模式
    final void cancelEdit() {
        isEdit = false;
        mDataBinding.llAlbumEdit.setVisibility(View.GONE);
        selAlbum = "";
        oldPosition = 0;
        // Every loaded item is unmarked, not just the one at oldPosition, and then the whole list
        // is redrawn.
        List<MyAlbumBean> albumBeanList = albumAdapter.getValidData();
        for (MyAlbumBean bean : albumBeanList) {
            bean.selected = false;
        }
        albumAdapter.notifyDataSetChanged();
        // true lets the tab bar show again once edit mode ends.
        setBroadcast(true);
    }

    private void startEdit(int position) {
        isEdit = true;
        mDataBinding.llAlbumEdit.setVisibility(View.VISIBLE);
        oldPosition = position;
        // The tapped item becomes the only selection; its cover value is what rename and delete
        // later act on.
        albumAdapter.getItem(position).selected = true;
        albumAdapter.notifyItemChanged(position);
        selAlbum = albumAdapter.getItem(position).cover;
        // false asks for the tab bar to be hidden while editing.
        setBroadcast(false);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivAlbumSearch.setOnClickListener(this);
        mDataBinding.ivAlbumAdd.setOnClickListener(this);
        mDataBinding.ivAlbumPrivacy.setOnClickListener(this);

        mDataBinding.tvAlbumAddPublic.setOnClickListener(this);
        mDataBinding.tvAlbumAddPrivacy.setOnClickListener(this);
        mDataBinding.tvAlbumRename.setOnClickListener(this);
        mDataBinding.tvAlbumDelete.setOnClickListener(this);

        mDataBinding.rvAlbumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        albumAdapter.addChildClickViewIds(R.id.llAlbumItemLook, R.id.tvAlbumItemEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        albumAdapter.rootPath = AppPaths.getRootPath() + "/myPublic";

        // The three dialogs are built once here and reused; their views are looked up now, so the
        // click handlers depend on initView having run.
        addDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (albumAdapter.getItem(position).selected) {
                //再次点击已选中的item，退出编辑模式
                cancelEdit();
            } else {
                // Example: item 2 is selected and item 5 is tapped; item 2 is unmarked, item 5
                // marked, oldPosition becomes 5 and selAlbum takes item 5's cover.
                albumAdapter.getItem(oldPosition).selected = false;
                albumAdapter.notifyItemChanged(oldPosition);
                //设置新点击的item
                oldPosition = position;
                albumAdapter.getItem(position).selected = true;
                albumAdapter.notifyItemChanged(position);
                selAlbum = albumAdapter.getItem(position).cover;
            }
        } else {
            // Outside edit mode the tapped view's id picks the action; the look view passes the
            // album's cover to the details screen through a static field before starting it, and
            // any other id does nothing.
            int id = view.getId();
            if (id == R.id.llAlbumItemLook) {
                AlbumDetailsActivity.albumPath = albumAdapter.getItem(position).cover;
                startActivity(AlbumDetailsActivity.class);
            } else if (id == R.id.tvAlbumItemEdit) {
                startEdit(position);
            }
        }
    }

    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80 percent of the screen width, truncated to whole pixels: a 1080 px wide
        // screen gives 864.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        dialogTitle = inflate.findViewById(R.id.tvDialogAddTitle);
        dialogText = inflate.findViewById(R.id.etDialogAddText);
        ImageView ivDialogAddClear = inflate.findViewById(R.id.ivDialogAddClear);
        TextView tvDialogAddCancel = inflate.findViewById(R.id.tvDialogAddCancel);
        TextView tvDialogAddRight = inflate.findViewById(R.id.tvDialogAddRight);
        ivDialogAddClear.setOnClickListener(this);
        tvDialogAddCancel.setOnClickListener(this);
        tvDialogAddRight.setOnClickListener(this);
    }

    //创建文件夹
    private void createFile(String name) {
        // The progress dialog stays up until the delayed runnable below dismisses it.
        showDialog(getString(R.string.add_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // The result waits 500 ms on the looper of the thread that creates this Handler
                // before the toast, the reload and the dismissal.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (aBoolean) {
                            ToastUtils.showShort(R.string.create_success);
                        } else {
                            ToastUtils.showShort(R.string.create_error);
                        }
                        // getData lists only myPublic, so an album added to myPrivacy does not
                        // show up in this list.
                        getData();
                        dismissDialog();
                    }
                }, 500);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The name is used as given, as one path component. A folder that already exists
                // yields false and is left untouched, and so does one that mkdir cannot make.
                File file = new File(myAlbumPath + "/" + name);
                if (file.exists()) {
                    emitter.onNext(false);
                } else {
                    emitter.onNext(file.mkdir());
                }
            }
        });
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

        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    private void editAlbum(String newName, boolean isDelete) {
        // One method serves both edits; isDelete picks the strings and the file call, and newName
        // is read only for a rename.
        showDialog(getString(isDelete ? R.string.delete_ing : R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (aBoolean) {
                            ToastUtils.showShort(isDelete ? R.string.delete_success : R.string.rename_success);
                        } else {
                            ToastUtils.showShort(isDelete ? R.string.delete_error : R.string.rename_error);
                        }
                        getData();
                        dismissDialog();
                        // Edit mode ends whether or not the file call succeeded, which also clears
                        // selAlbum and shows the tabs again.
                        cancelEdit();
                    }
                }, 500);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // A rename onto an existing album's name fails, and the error toast says so.
                if (isDelete) {
                    emitter.onNext(FileUtil.delete(selAlbum));
                } else {
                    emitter.onNext(FileUtil.rename(selAlbum, newName));
                }
            }
        });
    }

    //获取相册数据
    final void getData() {
        List<File> files = FileUtil.listFilesInDir(AppPaths.getRootPath() + "/myPublic");
        // When the directory has no entries, the adapter keeps its previous items; only the
        // visibility changes, hiding the list and showing the empty label.
        if (files.size() > 0) {
            List<MyAlbumBean> albumBeanList = new ArrayList<>();
            for (File file : files) {
                // Each entry becomes an unselected item built from its name and path.
                MyAlbumBean albumBean = new MyAlbumBean(file.getName(), file.getPath(), false);
                albumBeanList.add(albumBean);
            }
            albumAdapter.setList(albumBeanList);
            mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.tvAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbumList.setVisibility(View.GONE);
            mDataBinding.tvAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    //初始化文件夹
    private void initAlbum(String name) {
        // Only the last path segment is created, because mkdir makes no parent folders; its false
        // result is ignored.
        File file = new File(AppPaths.getRootPath() + name);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    //页面类型
    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // Both album roots are created if missing; getData reads only myPublic.
        initAlbum("/myPublic");
        initAlbum("/myPrivacy");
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
        ImageView ivDialogRenameClear = inflate.findViewById(R.id.ivDialogRenameClear);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        ivDialogRenameClear.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbumAdd) {
            // Add, search and privacy are ignored while editing.
            if (isEdit) {
                return;
            }
            // Each tap opens or closes the add menu; picking an option closes it and resets isShow
            // to match.
            isShow = !isShow;
            mDataBinding.llAlbumAdd.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else if (id == R.id.tvAlbumAddPublic) {
            isShow = false;
            mDataBinding.llAlbumAdd.setVisibility(View.GONE);
            dialogTitle.setText(R.string.add_public_album);
            // The chosen option fixes the target directory before the dialog shows; confirming
            // later creates the folder there.
            myAlbumPath = AppPaths.getRootPath() + "/myPublic";
            dialogText.setText("");
            myAddDialog.show();
        } else if (id == R.id.tvAlbumAddPrivacy) {
            isShow = false;
            mDataBinding.llAlbumAdd.setVisibility(View.GONE);
            dialogTitle.setText(R.string.add_privacy_album);
            myAlbumPath = AppPaths.getRootPath() + "/myPrivacy";
            dialogText.setText("");
            myAddDialog.show();
        } else if (id == R.id.ivDialogAddClear) {
            dialogText.setText("");
        } else if (id == R.id.tvDialogAddCancel) {
            myAddDialog.dismiss();
        } else if (id == R.id.tvDialogAddRight) {
            String name = dialogText.getText().toString();
            // An empty name leaves the dialog open with a prompt, and no folder work starts.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_name);
            } else {
                myAddDialog.dismiss();
                createFile(name);
            }
        } else if (id == R.id.ivAlbumSearch) {
            if (isEdit) {
                return;
            }
            // The search text reaches the search screen through a static field set just before
            // that screen starts.
            SearchAlbumActivity.keyText = mDataBinding.etAlbumSearch.getText().toString();
            startActivity(SearchAlbumActivity.class);
        } else if (id == R.id.ivDialogRenameClear) {
            dialogRename.setText("");
        } else if (id == R.id.tvDialogRenameCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.tvDialogRenameRight) {
            String newName = dialogRename.getText().toString();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showShort(R.string.please_input_name);
            } else {
                myRenameDialog.dismiss();
                editAlbum(newName, false);
            }
        } else if (id == R.id.tvAlbumRename) {
            // selAlbum is non-empty only between startEdit and cancelEdit, so rename and delete do
            // nothing outside edit mode.
            if (TextUtils.isEmpty(selAlbum)) {
                return;
            }
            dialogRename.setText("");
            myRenameDialog.show();
        } else if (id == R.id.tvAlbumDelete) {
            if (TextUtils.isEmpty(selAlbum)) {
                return;
            }
            myDeleteDialog.show();
        } else if (id == R.id.ivAlbumPrivacy) {
            if (isEdit) {
                return;
            }
            startActivity(PasswordActivity.class);
        } else if (id == R.id.tvDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.tvDialogDeleteRight) {
            myDeleteDialog.dismiss();
            // Delete passes an empty name, which editAlbum does not read when isDelete is true.
            editAlbum("", true);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the search box and reads the folder again, so albums changed on other
        // screens appear.
        mDataBinding.etAlbumSearch.setText("");
        getData();
    }

    //控制tab的显示隐藏
    private void setBroadcast(boolean show) {
        // No receiver is called directly; any receiver registered for the ACTION_MODE action gets
        // the boolean under IS_SHOW_TAB.
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("IS_SHOW_TAB", show);
        mContext.sendBroadcast(intent);
    }

}
