/*
 * Lists the device's audio files once an audio permission is granted, and sends the tapped one to
 * ConvMusicActivity. initData asks for the permission, and only the granted callback calls
 * getData. getData loads audio through MediaLoader inside RxUtil's background step, then hands the
 * built list to accept, which either fills the adapter or shows the empty text. The chosen file's
 * path travels to the next screen through ConvMusicActivity's static musicPath field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivitySelMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import weimei.cam.android.R;

public class SelMusicActivity extends BaseAc<ActivitySelMusicBinding> {

    /**
     * Holds the MyFileBean rows built in getData. Item clicks read the file path back from the
     * tapped row.
     */
    private FileAdapter musicAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_music;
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


        mDataBinding.musicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new FileAdapter();
        mDataBinding.musicList.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyFileBean myFileBean = musicAdapter.getItem(position);
        // Set before startActivity, because the next screen receives the path only through this
        // static field.
        ConvMusicActivity.musicPath = myFileBean.path;


        startActivity(ConvMusicActivity.class);

    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
          @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> mList = new ArrayList<>();
                List<AudioBean> audios = MediaLoader.loadAudio();
                // A null or empty result still emits an empty list, so accept still runs and shows
                // the empty-state text.
                if (null != audios && audios.size() > 0) {
                    for (MediaInfo audioBean : audios) {
                        // Every bean gets the same icon and its own file's size.
                        mList.add(new MyFileBean(R.drawable.yp, audioBean.getPath(),audioBean.getUri(), audioBean.getName(), audioBean.getSize(),false));
                    }
                }
                // Emits the finished list once. accept receives it to update the views.
                emitter.onNext(mList);
            }

            @Override
            public void accept(List<MyFileBean> list) {
            // Chooses between showing the filled list and showing the empty-state text.
            if(list.size() > 0){
                    musicAdapter.setList(list);

                    mDataBinding.musicList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                }else{
                    mDataBinding.musicList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // Requests the permission with a description string. Only onGranted is handled, so without
        // a grant nothing loads and the list stays in its layout state.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_music_permission))
            .callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The only place loading starts, after the grant.
                getData();
            }
        }).request();
    }

}
