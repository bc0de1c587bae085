/*
 * Lists the device's PDF documents in a RecyclerView, filters them by name and lets the user pick
 * one row in edit mode to rename, inspect, share or delete. Loading starts only after the storage
 * permission is granted. getData then builds MyFileBean rows in an RxUtil doBackground step and
 * swaps them into the adapter in accept. Selection state is shared through oldPosition and
 * selPath: row taps set them, every file action reads selPath, and cancelEdit and getData reset
 * them. The three dialogs are built once in initView, and their buttons route back to
 * onClickCallback.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import flc.ast.databinding.ActivityFileDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.DateFormatUtil;
import util.FileUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import weimei.cam.android.R;

// Document file management page.
public class FileDocumentActivity extends BaseAc<ActivityFileDocumentBinding> {

    /**
     * Holds the MyFileBean rows. Its editMode flag and each row's selected flag decide how a row
     * is drawn after a notify call.
     */
    private FileAdapter fileAdapter;

    //old position
    private int oldPosition = 0;

    /**
     * Path of the one selected row. An empty string means nothing is selected, and the share,
     * rename, info and delete actions then return without doing anything.
     */
    private String selPath = "";

    /**
     * True while the edit bar is shown and row taps select rows instead of opening them.
     */
    private boolean isEdit = false;

    //is have data
    private boolean isHaveData = false;

    //rename dialog
    private Dialog myRenameDialog;

    //rename text
    private EditText dialogRename;

    //info dialog
    private Dialog myInfoDialog;

    /**
     * The info dialog's second image view; infoFile always sets it to the pdf drawable.
     */
    private ImageView dialogImg;

    /**
     * Both name fields show the same value, the file name taken from the selected path.
     */
    private TextView dialogName1;

    private TextView dialogName2;

    /**
     * Filled with the file size, the same text as dialogSize.
     */
    private TextView dialogDesc;

    private TextView dialogSize;

    /**
     * Shows the full selected path.
     */
    private TextView dialogLocation;

    /**
     * Shows the extension returned by FileUtil.getFileExtension.
     */
    private TextView dialogFormat;

    /**
     * Shows the last-modified time, formatted as yyyy/MM/dd HH:mm.
     */
    private TextView dialogUpdate;

    //delete dialog
    private Dialog myDeleteDialog;

    /**
     * Supplies the layout resource id for this page.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_file_document;
    }

    @Override
    public void initView() {
        // The activity is the click listener for the header buttons, the edit-bar actions and the
        // dialog buttons, so all of their clicks arrive in onClickCallback; only the back button
        // has its own listener.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivFileDocBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivFileDocEdit.setOnClickListener(this);

        mDataBinding.ivFileDocSearch.setOnClickListener(this);

        mDataBinding.tvFileDocRename.setOnClickListener(this);

        mDataBinding.tvFileDocInfo.setOnClickListener(this);

        mDataBinding.tvFileDocShare.setOnClickListener(this);

        mDataBinding.tvFileDocDelete.setOnClickListener(this);

        //data adapter
        mDataBinding.rvFileDocList.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL,false));
        fileAdapter = new FileAdapter();
        mDataBinding.rvFileDocList.setAdapter(fileAdapter);
        // Registers the row's look area and edit label as child click targets; onItemClickCallback
        // tells them apart by the clicked view id.
        fileAdapter.addChildClickViewIds(R.id.llFileItemLook,R.id.tvFileItemEdit);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);

        // The dialogs and their view fields must exist before any click, because onClickCallback
        // and infoFile use them without null checks.
        renameDialog();

        infoDialog();

        deleteDialog();
    }

    /**
     * Leaves edit mode: hides the edit bar, clears the selected flag on every valid row, redraws
     * the whole list and resets the selection to empty path and position 0.
     */
    final void cancelEdit() {
        isEdit = false;
        mDataBinding.llFileDocEdit.setVisibility(View.GONE);
        for (MyFileBean listBean : fileAdapter.getValidData()) {
            listBean.selected = false;
        }
        fileAdapter.editMode = false;
        fileAdapter.notifyDataSetChanged();
        selPath = "";
        oldPosition = 0;
    }

    /**
     * Nothing loads until getPermission's grant callback runs. No denial callback is given, so a
     * refused permission leaves the list unloaded.
     */
    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        // The position of default among the cases has no effect, because Java matches a switch by
        // label; the rename-confirm case below it is still reached.
        switch (view.getId()) {
            case R.id.ivDialogRenameClear:
                dialogRename.setText("");
                break;
            case R.id.ivFileDocEdit:
                // The edit toggle does nothing when the last load found no documents.
                if (!isHaveData){
                    return;
                }

                if (isEdit){
                    cancelEdit();
                }else {
                    isEdit = true;
                    mDataBinding.llFileDocEdit.setVisibility(View.VISIBLE);
                    fileAdapter.editMode = true;
                    fileAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivFileDocSearch:
                // Reloads with the typed text as a name filter; an empty field reloads the full
                // list.
                getData(mDataBinding.etFileDocSearch.getText().toString());
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            // The dialog is closed before deleting so that deleteFile's own progress dialog can
            // take its place.
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            default:
                break;
            case R.id.tvDialogRenameRight:
                // An empty name is rejected with a toast and the dialog stays open; renameFile
                // adds the .pdf extension later.
                String name = dialogRename.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameFile(name);
                break;
            case R.id.tvFileDocShare:
                // The selected path is turned into a content Uri and sent with ACTION_SEND as
                // application/pdf through a system chooser.
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                Uri shareUri = UriUtil.path2Uri(mContext, selPath);
                Intent shareIntent = new Intent();
                //share
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(shareIntent, "Share"));
                break;
            case R.id.tvFileDocRename:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                // Clears the previous input each time the dialog opens.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvFileDocInfo:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                infoFile(selPath);
                break;
            case R.id.tvFileDocDelete:
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                myDeleteDialog.show();
                break;
        }
    }

    /**
     * Inside edit mode, tapping a row's look area moves the single selection. Example: with row 2
     * selected, tapping row 5 clears and redraws row 2, then marks row 5, and sets oldPosition to
     * 5 and selPath to row 5's path. On the first tap, row 0 is cleared, which is harmless.
     * Tapping the edit label exits edit mode, and outside edit mode a tap opens the row's uri.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (view.getId() == R.id.llFileItemLook) {
                fileAdapter.getItem(oldPosition).selected = false;
                fileAdapter.notifyItemChanged(oldPosition);

                oldPosition = position;
                fileAdapter.getItem(position).selected = true;
                fileAdapter.notifyItemChanged(position);
                selPath = fileAdapter.getItem(position).path;
            } else if (view.getId() == R.id.tvFileItemEdit) {
                cancelEdit();
            }
        } else {
            gotoPreviewDoc(fileAdapter.getItem(position).uri);
        }
    }

    /**
     * Builds the delete confirmation as a centered dialog 80% of the screen wide; for example,
     * 1080 px becomes 864 px.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext,R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete,
                null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        //TextView
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);

        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    //delete
    private void deleteFile() {
        // Asks for manage-storage permission, then shows a progress dialog and runs the delete as
        // an RxUtil background step.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_delete_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // Deletes through the content resolver using a Uri derived from
                                // selPath. selPath is read when the step runs, so it must still
                                // hold the chosen file.
                                mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, selPath), null, null);
                                // The empty string only signals completion, so that accept can
                                // schedule the refresh.
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String s) {
                                // Waits 500 ms after the background step reports back before
                                // closing the progress dialog, leaving edit mode and reloading the
                                // full list with an empty search.
                                new Handler().postDelayed(new FileDocumentNestedRefreshTask(FileDocumentActivity.this), 500);
                            }
                        });
                    }
                }).request();


    }

    //data
    final void getData(String name) {
        // MIME types passed to MediaLoader.loadDoc; only PDF documents are listed.
        List<String> docs = new ArrayList<>();
        docs.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void accept(List<MyFileBean> myDocBeans) {
                // The reloaded rows arrive unselected, so the selection starts over.
                selPath = "";
                oldPosition = 0;
                // With no matches, the list is hidden rather than emptied and the no-data text is
                // shown. isHaveData turns false, which disables the edit toggle.
                if (myDocBeans.size() > 0) {
                    fileAdapter.setList(myDocBeans);
                    mDataBinding.rvFileDocList.setVisibility(View.VISIBLE);
                    mDataBinding.tvFileDocNoData.setVisibility(View.GONE);
                    isHaveData = true;
                } else {
                    mDataBinding.rvFileDocList.setVisibility(View.GONE);
                    mDataBinding.tvFileDocNoData.setVisibility(View.VISIBLE);
                    isHaveData = false;
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> list = new ArrayList<>();
                // A null or empty result from the loader leaves the list empty.
                List<MediaInfo> mediaInfoList = MediaLoader.loadDoc(docs);
                if (mediaInfoList != null && mediaInfoList.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfoList) {
                        // A non-empty filter keeps only names containing it; String.contains is
                        // case-sensitive, so "Rep" matches "Report.pdf" but not "report.pdf".
                        if (!TextUtils.isEmpty(name)){
                            if (!mediaInfo.getName().contains(name)){
                                continue;
                            }
                        }
                        // Each row gets the pdf icon and starts unselected.
                        list.add(new MyFileBean(R.drawable.pdf, mediaInfo.getPath(), mediaInfo.getUri(),
                                mediaInfo.getName(), mediaInfo.getSize(), false));

                    }
                }
                emitter.onNext(list);
            }
        });
    }

    /**
     * Requests manage-storage permission and, once it is granted, loads the full list with an
     * empty filter.
     */
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_file_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData("");
                    }
                }).request();
    }

    //preview doc
    private void gotoPreviewDoc(String path) {
        // First checks whether any activity handles ACTION_VIEW for application/pdf; if none is
        // found, it shows a toast and returns.
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        String str = "application/pdf";
        localIntent.setType(str);
        List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(localIntent, 0);
        if (infoList == null || infoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
            return;
        }
        // The parameter carries the row's uri string. The second intent sets only the data Uri,
        // with no explicit type.
        Uri localUri = Uri.parse(path);
        Intent previewIntent = new Intent(Intent.ACTION_VIEW);
        previewIntent.setData(localUri);
        startActivity(previewIntent);
    }

    //info dialog
    private void infoDialog() {
        // The info dialog sits at the bottom of the screen at full screen width.
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info,
                null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 1);
        window.setAttributes(attributes);

        //ImageView
        ImageView img1 = inflate.findViewById(R.id.ivDialogInfoImg1);
        // Of the three image views in this layout, only the second is shown here.
        img1.setVisibility(View.GONE);
        dialogImg = inflate.findViewById(R.id.ivDialogInfoImg2);
        dialogImg.setVisibility(View.VISIBLE);
        ImageView log = inflate.findViewById(R.id.ivDialogInfoLog);
        log.setVisibility(View.GONE);

        //TextView
        dialogName1 = inflate.findViewById(R.id.tvDialogInfoName1);
        dialogName2 = inflate.findViewById(R.id.tvDialogInfoName2);
        dialogDesc = inflate.findViewById(R.id.tvDialogInfoDesc);
        dialogSize = inflate.findViewById(R.id.tvDialogInfoSize);
        dialogLocation = inflate.findViewById(R.id.tvDialogInfoLocation);
        dialogFormat = inflate.findViewById(R.id.tvDialogInfoFormat);
        dialogUpdate = inflate.findViewById(R.id.tvDialogInfoUpdate);
    }

    //info file
    private void infoFile(String path) {
        //image, name, desc, size, location, format and update time
        dialogImg.setImageResource(R.drawable.pdf);
        // Every field is recomputed from the path on each call, so the dialog always reflects the
        // current selection.
        dialogName1.setText(FileUtil.getFileName(path));
        dialogName2.setText(FileUtil.getFileName(path));
        dialogDesc.setText(FileUtil.getFileSize(path));
        dialogSize.setText(FileUtil.getFileSize(path));
        dialogFormat.setText(FileUtil.getFileExtension(path));
        dialogLocation.setText(path);

        // FileUtil.getFileLastModified supplies the millisecond timestamp that DateFormatUtil
        // formats.
        long fileLastModifiedTime = FileUtil.getFileLastModified(path);
        dialogUpdate.setText(DateFormatUtil.formatMillis(fileLastModifiedTime, "yyyy/MM/dd HH:mm"));
        myInfoDialog.show();
    }

    //rename dialog
    private void renameDialog() {
        // Builds the rename dialog, centered at 80% of screen width, the same sizing as the delete
        // dialog.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename,
                null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        //EditText
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);

        //ImageView
        ImageView ivDialogRenameClear = inflate.findViewById(R.id.ivDialogRenameClear);

        //TextView
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);

        // The clear icon only empties the text field; the cancel and confirm buttons are handled
        // in onClickCallback.
        ivDialogRenameClear.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);

    }

    //rename
    private void renameFile(String name) {
        // After permission is granted, shows a progress dialog and renames selPath to the typed
        // name plus .pdf; for example, "notes" becomes notes.pdf.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_rename_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.rename_ing));
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                FileUtil.rename(selPath, name + ".pdf");
                                // Emits true once FileUtil.rename returns. accept then posts
                                // FileDocumentRefreshTask after a 500 ms delay.
                                emitter.onNext(true);
                            }

                            @Override
                            public void accept(Boolean s) {
                                new Handler().postDelayed(new FileDocumentRefreshTask(FileDocumentActivity.this), 500);
                            }
                        });
                    }
                }).request();
    }

}
