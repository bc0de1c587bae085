/*
 * Searches the app root's "/myPublic" folder for entries whose names contain a typed keyword and
 * lists the matches. The keyword lives in the static keyText, so it carries over between
 * instances. initData puts it back into the search box, and onResume reruns getData, which
 * refreshes the results when the user returns from a detail screen. The search button stores the
 * box text in keyText and calls getData behind a progress dialog. Tapping a result opens
 * AlbumDetailsActivity.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivitySearchAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.AppPaths;
import util.FileUtil;

import stark.common.basic.event.EventStatProxy;

import weimei.cam.android.R;

public class SearchAlbumActivity extends BaseAc<ActivitySearchAlbumBinding> {

    private AlbumAdapter albumAdapter;
    /**
     * Assigned before the empty check when a search starts. An empty search therefore clears it,
     * and later getData calls return early, leaving the list as it was.
     */
    public static String keyText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_search_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivSearchAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSearchAlbumStart.setOnClickListener(this);
        mDataBinding.rvAlbumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        albumAdapter.addChildClickViewIds(R.id.llAlbumItemLook, R.id.tvAlbumItemEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // Points the adapter at the same folder that getData scans and turns on its search mode.
        albumAdapter.rootPath = AppPaths.getRootPath() + "/myPublic";
        albumAdapter.searchMode = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // With no keyword, the list and the no-data view keep their current visibility.
        if (TextUtils.isEmpty(keyText))return;
        List<File> files = FileUtil.listFilesInDir(AppPaths.getRootPath() + "/myPublic");
        if (files.size() > 0) {
            List<MyAlbumBean> myAlbumBeans = new ArrayList<>();
            for (File file : files) {
                // This is a case-sensitive substring match: keyText "trip" matches "trip1" and
                // "mytrip" but not "Trip".
                if (file.getName().contains(keyText)) {
                    // Each match becomes a bean built from its name and path, with the flag set to
                    // false.
                    MyAlbumBean myAlbumBean = new MyAlbumBean(file.getName(), file.getPath(), false);
                    myAlbumBeans.add(myAlbumBean);
                }
            }
            if (myAlbumBeans.size() > 0) {
                albumAdapter.setList(myAlbumBeans);
                mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
                mDataBinding.tvSearchAlbumNoData.setVisibility(View.GONE);
                return;
            }
        }
        // Reached when the folder has no files or when no name matches.
        mDataBinding.rvAlbumList.setVisibility(View.GONE);
        mDataBinding.tvSearchAlbumNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mDataBinding.etSearchAlbum.setText(keyText);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSearchAlbumStart:
                keyText = mDataBinding.etSearchAlbum.getText().toString();
                if(TextUtils.isEmpty(keyText)){
                    ToastUtils.showShort(R.string.search_hint);
                    return;
                }
                showDialog(getString(R.string.search_ing));
                //延迟1s展示结果
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item's cover is handed over through the static AlbumDetailsActivity.albumPath, which
        // is set before the start call.
        AlbumDetailsActivity.albumPath = albumAdapter.getItem(position).cover;
        startActivity(AlbumDetailsActivity.class);
    }

}
