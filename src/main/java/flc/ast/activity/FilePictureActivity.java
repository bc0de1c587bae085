/*
 * Shows the device's pictures, or its videos when the static isVideo flag is set, as a list of
 * groups that is loaded on a background thread once media permission is granted. The edit button
 * shows a bar whose move, share and delete actions work on listSel, a list of paths kept up to
 * date by the adapter's change listener. Move and delete each go through a confirmation dialog
 * built once in initView. Move targets are folders under the app's myClass directory, which are
 * listed only in video mode. After a move or a delete finishes, a follow-up task is posted with a
 * 500 ms delay.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import media.MediaListProvider;
import flc.ast.BaseAc;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.adapter.MoveAdapter;
import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.bean.MyClassBean;
import flc.ast.databinding.ActivityFilePictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.AppPaths;
import util.FileUtil;
import album.MediaItemMapper;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import weimei.cam.android.R;

public class FilePictureActivity extends BaseAc<ActivityFilePictureBinding> {

    private AlbumDetailsAdapter detailsAdapter;

    /**
     * Paths chosen in edit mode. Move, share and delete do nothing while this list is empty, and
     * cancelEdit clears it.
     */
    private List<String> listSel = new ArrayList<>();

    private Dialog myMoveDialog;
    private Dialog myDeleteDialog;
    private MoveAdapter moveAdapter;

    private boolean isEdit = false;
    /**
     * Set by getData's result. The edit button ignores taps while this is false, so edit mode
     * can't open on an empty screen.
     */
    private boolean isHaveData = false;

    /**
     * Index of the highlighted row in the move dialog. It starts at 0, and folders are created
     * unselected, so the first tap clears row 0 harmlessly before it marks the tapped row.
     */
    private int oldPosition = 0;
    /**
     * Destination folder for a move. While it is empty, the dialog's confirm button does nothing
     * and the dialog stays open.
     */
    private String selFilePath = "";

    /**
     * True only when getClassData found at least one entry. It is never set in picture mode, but
     * the move button is hidden there.
     */
    private boolean isMoveData = false;

    /**
     * Static, and read by initData, getData and shareAlbum, so it must be set before this screen
     * starts. Nothing here resets it, so a value carries over to later launches.
     */
    public static boolean isVideo = false;

    @Override
    public int onCreate() {
        return R.layout.activity_file_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootView);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivFilePictureEdit.setOnClickListener(this);
        mDataBinding.tvFilePictureMove.setOnClickListener(this);
        mDataBinding.tvFilePictureShare.setOnClickListener(this);
        mDataBinding.tvFilePictureDelete.setOnClickListener(this);

        mDataBinding.rvAlbumDetails.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //相册列表
        detailsAdapter = new AlbumDetailsAdapter();
        mDataBinding.rvAlbumDetails.setAdapter(detailsAdapter);

        // A true flag means the path was already selected, so it is removed; a false flag adds it.
        // Adding does not check for duplicates, so a path reported false twice is stored twice.
        detailsAdapter.listener = new AlbumDetailsAdapter.AlbumDetailsChangeListener() {
            @Override
            public void onChange(boolean isHave, String path) {
                if (isHave) {
                    listSel.remove(path);
                } else {
                    listSel.add(path);
                }
            }
        };

        //移动弹窗
        moveDialog();
        //删除弹窗
        deleteDialog();
    }

    @Override
    public void initData() {
        // Video mode shows the move button and reads the folder list on the main thread before
        // permission is asked. Picture mode hides the move button and never fills the folder list.
        if (isVideo) {
            mDataBinding.tvTitle.setText(R.string.file_video);
            mDataBinding.tvFilePictureMove.setVisibility(View.VISIBLE);
            getClassData();
        } else {
            mDataBinding.tvTitle.setText(R.string.file_picture);
            mDataBinding.tvFilePictureMove.setVisibility(View.GONE);
        }
        // Media is loaded only from the permission's granted callback.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFilePictureEdit:
                if (!isHaveData) {
                    return;
                }
                // Leaving edit mode goes through cancelEdit, so the selection and every check mark
                // are cleared as well, not just the bar.
                if (isEdit) {
                    cancelEdit();
                } else {
                    mDataBinding.llEditBar.setVisibility(View.VISIBLE);
                    isEdit = true;
                    detailsAdapter.editMode = true;
                    detailsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvFilePictureMove:
                // The checks run in order: an empty selection is ignored silently, and a selection
                // with no target folders gets a toast instead of the dialog.
                if (listSel.size() == 0) {
                    return;
                }
                if (!isMoveData) {
                    ToastUtils.showShort(R.string.please_add_folder);
                    return;
                }
                myMoveDialog.show();
                break;
            case R.id.tvDialogMoveCancel:
                myMoveDialog.dismiss();
                break;
            case R.id.tvDialogMoveRight:
                if (TextUtils.isEmpty(selFilePath)) {
                    return;
                }
                // The move dialog closes before moveAlbum shows its progress dialog.
                myMoveDialog.dismiss();
                moveAlbum();
                break;
            case R.id.tvFilePictureShare:
                if (listSel.size() == 0) {
                    return;
                }
                shareAlbum();
                break;
            case R.id.tvFilePictureDelete:
                if (listSel.size() == 0) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteAlbum();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the move dialog's list is handled here. For example, tapping row 2 while row 0 is
        // highlighted clears row 0, marks row 2, redraws both rows and sets oldPosition to 2.
        if (adapter == moveAdapter) {
            moveAdapter.getItem(oldPosition).selected = false;
            moveAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            moveAdapter.getItem(oldPosition).selected = true;
            moveAdapter.notifyItemChanged(oldPosition);

            // cover is read as the destination folder; getClassData passes each folder's path into
            // the bean.
            selFilePath = moveAdapter.getItem(oldPosition).cover;
        }
    }

    /**
     * The background step loads media from MediaListProvider and maps it into beans. accept then
     * shows either the list or the empty view and records whether any data exists.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumDetailsBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumDetailsBean>> emitter) {
                List<MyAlbumDetailsBean> listSum = new ArrayList<>();

                // Type code passed to the loader: 2 for videos, 1 for pictures.
                int type = isVideo ? 2 : 1;

                //系统全部图片
                List listPicture = MediaListProvider.loadMedia(mContext, type);
                if (listPicture.size() > 0) {
                    listSum.addAll(MediaItemMapper.map(listPicture));
                }
                // A list is always emitted, even an empty one, so accept always runs and the empty
                // view is shown when nothing is found.
                emitter.onNext(listSum);
            }

            @Override
            public void accept(List<MyAlbumDetailsBean> beanList) {
                if (beanList != null && beanList.size() > 0) {
                    detailsAdapter.setList(beanList);
                    mDataBinding.rvAlbumDetails.setVisibility(View.VISIBLE);
                    mDataBinding.llEmpty.setVisibility(View.GONE);
                    isHaveData = true;
                } else {
                    mDataBinding.rvAlbumDetails.setVisibility(View.GONE);
                    mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                    isHaveData = false;
                }
            }
        });
    }

    private void getPermission() {
        // Only the granted callback is handled, so if permission is refused, no data loads and
        // isHaveData stays false.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }

    private void moveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_move, null);
        myMoveDialog.setContentView(inflate);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog is 80% of the screen width; for example, a 1080 px screen gives an 864 px
        // dialog.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        RecyclerView rvDialogMoveList = inflate.findViewById(R.id.rvDialogMoveList);
        rvDialogMoveList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        moveAdapter = new MoveAdapter();
        rvDialogMoveList.setAdapter(moveAdapter);
        // Row taps go to onItemClickCallback, and the button clicks below go to onClickCallback,
        // because this activity is the listener for both.
        moveAdapter.setOnItemClickListener(this);

        TextView tvDialogMoveCancel = inflate.findViewById(R.id.tvDialogMoveCancel);
        TextView tvDialogMoveRight = inflate.findViewById(R.id.tvDialogMoveRight);

        tvDialogMoveCancel.setOnClickListener(this);
        tvDialogMoveRight.setOnClickListener(this);
    }

    private void getClassData() {
        // Each entry in the folder becomes an unselected MyClassBean with its name and path. If
        // the folder is empty, the adapter keeps its earlier list, but isMoveData goes false.
        List<File> files = FileUtil.listFilesInDir(AppPaths.getRootPath() + "/myClass");
        if (files.size() > 0) {
            List<MyClassBean> folders = new ArrayList<>();
            for (File f : files) {
                folders.add(new MyClassBean(f.getName(), f.getPath(), false));
            }
            moveAdapter.setList(folders);
            isMoveData = true;
        } else {
            isMoveData = false;
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);

        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteAlbum() {
        // Deletion first asks for the manage-external-storage permission. Each selected path is
        // turned into a URI and removed through the ContentResolver. Nothing happens if the
        // permission is refused.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_delete_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                for (String path : listSel) {
                                    mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, path), null, null);
                                }
                                // The empty string carries no data; it only triggers accept once
                                // every delete has run.
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String s) {
                                // The follow-up task is posted half a second later instead of
                                // running at once.
                                new Handler().postDelayed(new FilePictureNestedRefreshTask(FilePictureActivity.this), 500);
                            }
                        });
                    }
                })
                .request();
    }

    private void moveAlbum() {
        showDialog(getString(R.string.move_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each selected file is moved into selFilePath under a new name that keeps the
                // source extension.
                for (String src : listSel) {
                    String extension = FileUtil.getFileExtension(src);
                    // The target name is the current millisecond and the source extension. For
                    // example, folder "/a/b", time 1234 and "jpg" give "/a/b/Tmp_1234.jpg". Two
                    // moves in one millisecond would share a name: wait for a free one.
                    String path = selFilePath + "/Tmp_" + System.currentTimeMillis() + "." + extension;
                    while (new File(path).exists()) path = selFilePath + "/Tmp_" + System.currentTimeMillis() + "." + extension;
                    FileUtil.moveFile(src, path);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                new Handler().postDelayed(new FilePictureMoveTask(FilePictureActivity.this), 500);
            }
        });
    }

    /**
     * Every selected path becomes a content URI, and the URIs are sent as one ACTION_SEND_MULTIPLE
     * intent through the system chooser.
     */
    private void shareAlbum() {
        List<Uri> list = new ArrayList<>();
        for (String path : listSel) {
            list.add(UriUtil.path2Uri(mContext, path));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>(list));
        // The MIME type follows the mode, so a chooser target only sees the kind of media that is
        // listed.
        shareIntent.setType(isVideo ? "video/*" : "image/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Returns the screen to browse mode: it hides the bar, empties listSel, unchecks every item
     * and redraws the list without checkboxes.
     */
    final void cancelEdit() {
        mDataBinding.llEditBar.setVisibility(View.GONE);
        listSel.clear();
        isEdit = false;
        List<MyAlbumDetailsBean> data = detailsAdapter.getValidData();
        for (MyAlbumDetailsBean bean : data) {
            // Groups with a null or empty item list are skipped, so a group without children
            // cannot throw here.
            if (bean.items != null && bean.items.size() > 0) {
                for (MyAlbumDetailsItemBean b : bean.items) {
                    b.checked = false;
                }
            }
        }
        // The flag is cleared before notifyDataSetChanged so that every row is redrawn in browse
        // mode.
        detailsAdapter.editMode = false;
        detailsAdapter.notifyDataSetChanged();
    }
}
