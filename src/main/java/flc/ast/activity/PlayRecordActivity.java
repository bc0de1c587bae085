/*
 * Lists the files in the app root's "/myRecord" folder in a two-column grid and lets the user play
 * one or clear them all. getRecord fills the adapter, switches between the list and a no-data
 * view, and records the result in isHaveData. The clear button opens a confirm dialog only while
 * that flag is set. Confirming deletes the folder and, after one second, calls getRecord again.
 * Tapping an item passes its path to PlayActivity through a static field.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.Record2Adapter;
import flc.ast.databinding.ActivityPlayRecordBinding;

import java.io.File;
import java.util.List;

import util.AppPaths;
import util.FileUtil;

import stark.common.basic.event.EventStatProxy;

import weimei.cam.android.R;

public class PlayRecordActivity extends BaseAc<ActivityPlayRecordBinding> {

    private Record2Adapter recordAdapter;
    /**
     * Mirrors whether the last getRecord call found files. It gates the clear dialog, so an empty
     * list never offers a clear.
     */
    private boolean isHaveData = false;
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_play_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPlayRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPlayRecordClear.setOnClickListener(this);
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new Record2Adapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    private void deleteRecord(){
        showDialog(getString(R.string.clear_ing));
        // Deletes the folder itself rather than single files. The 1000 ms delay keeps the clearing
        // dialog up before the list is rebuilt.
        FileUtil.delete(FileUtil.getFileByPath(AppPaths.getRootPath()+"/myRecord"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getRecord();
            }
        }, 1000);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width; for example, a 1080 px screen gives 864 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvDialogDeleteCancel = view.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = view.findViewById(R.id.tvDialogDeleteRight);
        // The cancel and confirm buttons both route to onClickCallback, which matches them by view
        // id.
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);

        TextView tvDialogDeleteTitle = view.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvDialogDeleteText = view.findViewById(R.id.tvDialogDeleteText);
        // The shared delete layout is reused here, with its title and text switched to the clear
        // wording.
        tvDialogDeleteTitle.setText(R.string.dialog_clear_title);
        tvDialogDeleteText.setText(R.string.dialog_clear_text);
    }

    private void getRecord() {
        String myRecordPath = AppPaths.getRootPath() + "/myRecord";
        List<File> files = FileUtil.listFilesInDir(myRecordPath);
        if (files.size() > 0) {
            // setList replaces the adapter's whole list, so a refresh shows only what the folder
            // now holds.
            recordAdapter.setList(files);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvPlayRecordNoData.setVisibility(View.GONE);
            isHaveData = true;
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.tvPlayRecordNoData.setVisibility(View.VISIBLE);
            isHaveData = false;
        }
    }

    @Override
    public void initData() {
        getRecord();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPlayRecordClear:
                if (!isHaveData) return;
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item's path is handed over through the static PlayActivity.videoPlayUrl, which is
        // set before the start call.
        PlayActivity.videoPlayUrl = recordAdapter.getItem(position).getPath();
        startActivity(PlayActivity.class);
    }
}
