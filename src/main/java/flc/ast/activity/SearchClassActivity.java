/*
 * Searches the files in the myClass folder under the app root path for names containing a typed
 * keyword, and lists the matches. Tapping a match opens FolderActivity on it. The keyword lives in
 * the static keyText, so it survives leaving and reopening the screen. initData puts it back into
 * the search box, and onResume reruns the search, which also refreshes the results after returning
 * from FolderActivity. A search button press stores the box's text, waits one second behind a
 * progress dialog, then runs the same search.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassAdapter;
import flc.ast.bean.MyClassBean;
import flc.ast.databinding.ActivitySearchClassBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import util.AppPaths;
import util.FileUtil;

import weimei.cam.android.R;

public class SearchClassActivity extends BaseAc<ActivitySearchClassBinding> {

    /**
     * Shared by every instance of this screen. While it is empty, getData does nothing.
     */
    public static String keyText = "";

    private ClassAdapter classAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_class;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);

        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        mDataBinding.startButton.setOnClickListener(this);
        mDataBinding.recycleList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        classAdapter = new ClassAdapter();
        mDataBinding.recycleList.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
        classAdapter.lookMode = true;
    }

    @Override
    public void initData() {
        mDataBinding.searchEdit.setText(keyText);
    }

    @Override
    public void onClickCallback(View view) {
        if(view.getId() == R.id.startButton) {
            // Stored before the empty check. Clearing the box and pressing search therefore also
            // clears the remembered keyword, and later resumes no longer search.
            keyText = mDataBinding.searchEdit.getText().toString();
            if(TextUtils.isEmpty(keyText)){
                ToastUtils.showShort(R.string.search_hint);
                return;
            }
            showDialog(getString(R.string.search_ing));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 1000L);

        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyClassBean myClassBean = classAdapter.getItem(position);
        // Handed over through a static field rather than the intent, so it must be set before
        // startActivity.
        FolderActivity.folderPath = myClassBean.cover;

        startActivity(FolderActivity.class);

    }



    private void getData() {
        // With no keyword, the adapter and the empty-state views are left as they were.
        if(TextUtils.isEmpty(keyText)){
            return;
        }
        List<File> files = FileUtil.listFilesInDir(AppPaths.getRootPath() + "/myClass");
        if (files.size() > 0) {
            List<MyClassBean> searchList = new ArrayList<>();
            for (File file : files) {
                // Plain case-sensitive substring match on the file name: keyword "ab" matches
                // "lab1" but not "AB".
                if(file.getName().contains(keyText)){
                    searchList.add(new MyClassBean(file.getName(), file.getPath(),false));
                }
            }

            // Only a non-empty match list replaces the adapter's data. With no match, the adapter
            // keeps its old items and only the visibility changes.
            if(searchList.size() > 0){
                classAdapter.setList(searchList);
                mDataBinding.recycleList.setVisibility(View.VISIBLE);
                mDataBinding.noDataText.setVisibility(View.GONE);
            }else{
                mDataBinding.recycleList.setVisibility(View.GONE);
                mDataBinding.noDataText.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty folder shows the empty-state text the same way as a search with no match.
            mDataBinding.recycleList.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
    }
}
