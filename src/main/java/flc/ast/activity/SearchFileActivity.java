/*
 * Lets the user filter four fixed category labels by a keyword and opens the browsing screen of
 * the chosen category. initData fills the list with the four labels from string resources and
 * restores the static keyText into the search box. onResume and the search button both run
 * getData, which narrows that full list to the labels containing the keyword. Item clicks map a
 * label back to its screen by comparing it with the same resources, so the labels and the
 * comparison chain must stay in step.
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
import flc.ast.adapter.FolderAdapter;
import flc.ast.databinding.ActivitySearchFileBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import weimei.cam.android.R;

public class SearchFileActivity extends BaseAc<ActivitySearchFileBinding> {

    private FolderAdapter folderAdapter;

    /**
     * Full, unfiltered label list. getData always filters from it, so earlier searches never
     * narrow later ones.
     */
    private List<String> list;

    /**
     * Static, so the keyword outlives this screen. While it is empty, the list shows whatever the
     * adapter already holds.
     */
    public static String keyText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_search_file;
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
        folderAdapter = new FolderAdapter();
        mDataBinding.recycleList.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        list.add(getString(R.string.file_picture));
        list.add(getString(R.string.file_video));
        list.add(getString(R.string.file_document));
        list.add(getString(R.string.file_music));

        folderAdapter.setList(list);

        mDataBinding.searchEdit.setText(keyText);
    }

    @Override
    public void onClickCallback(View view) {
        if(view.getId() == R.id.startButton) {
            // Saved before the empty check. An empty box clears the keyword and shows a hint
            // instead of searching.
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
        String label = folderAdapter.getItem(position);

        Class goClass = null;
        // Pictures and videos share one screen. The static isVideo flag chosen here tells it which
        // kind to show, so it is set before the start.
        if (label.equals(getString(R.string.file_picture))) {
            FilePictureActivity.isVideo = false;
            goClass = FilePictureActivity.class;
        } else if (label.equals(getString(R.string.file_video))) {
            FilePictureActivity.isVideo = true;
            goClass = FilePictureActivity.class;
        } else if (label.equals(getString(R.string.file_document))) {
            goClass = FileDocumentActivity.class;
        } else if (label.equals(getString(R.string.file_music))) {
            goClass = FileMusicActivity.class;
        } else {
            // A label matching none of the four resources opens nothing.
            return;
        }


        startActivity(goClass);

    }

    private void getData() {
        // An empty keyword skips filtering and leaves the adapter as it is, which after initData
        // means all four labels.
        if(TextUtils.isEmpty(keyText)){
            return;
        }
        List<String> searchList = new ArrayList<>();
        for (String folder : list) {
            // Case-sensitive substring test against each label exactly as it was loaded from
            // resources.
            if(folder.contains(keyText)){
                searchList.add(folder);
            }
        }
        if(searchList.size() > 0){
            // On no match the adapter is not cleared. Only the list is hidden behind the
            // empty-state text.
            folderAdapter.setList(searchList);
            mDataBinding.recycleList.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);
        }else{
            mDataBinding.recycleList.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the remembered keyword whenever the screen comes back to the front.
        getData();
    }
}
