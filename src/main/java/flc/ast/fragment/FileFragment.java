/*
 * Shows the file section: on every resume it clears the search box and starts four separate
 * counts, PDF documents, audio, pictures and videos, whose results go into labels through format
 * strings. Taps on the search icon and eight tiles are routed in onClickCallback to activities,
 * with options passed through static fields on the target activity set just before startActivity.
 * initData asks FileUtil for a myTemp folder under the AppPaths root.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.FileDocumentActivity;
import flc.ast.activity.FileMusicActivity;
import flc.ast.activity.FilePictureActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.SearchFileActivity;
import flc.ast.activity.SelMusicActivity;
import flc.ast.databinding.FragmentFileBinding;

import media.MediaListProvider;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.AppPaths;
import util.FileUtil;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

import weimei.cam.android.R;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public void initData() {
        FileUtil.createOrExistsDir(FileUtil.getFileByPath(AppPaths.getRootPath() + "/myTemp"));
    }

    private void getDocNum() {
        // Only PDF documents are counted, since this is the single MIME type passed to loadDoc.
        List<String> mimeTypes=new ArrayList<String>();
        mimeTypes.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                List<MediaInfo> mediaInfos = MediaLoader.loadDoc(mimeTypes);
                // A null result is reported as 0, so the label is still filled in.
                emitter.onNext(mediaInfos==null?0:mediaInfos.size());
            }

            @Override
            public void accept(Integer num) {
                // num + "" passes the count to the format as a String argument.
                mDataBinding.tvFileDocumentNum.setText(String.format(getString(R.string.document_num), num + ""));
            }
        });
    }

    private void getMusicNum() {
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                List<AudioBean> mediaInfos = MediaLoader.loadAudio();
                // A null audio list counts as 0, as in getDocNum.
                emitter.onNext(mediaInfos==null?0:mediaInfos.size());
            }

            @Override
            public void accept(Integer num) {
                mDataBinding.tvFileMusicNum.setText(String.format(getString(R.string.music_num), num + ""));
            }
        });
    }

    private void getPictureNum() {
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // Type argument 1 feeds the picture count and 2 the video count; the result is
                // sized directly, so loadMedia must return a non-null list.
                emitter.onNext(MediaListProvider.loadMedia(mContext, 1).size());
            }

            @Override
            public void accept(Integer num) {
                mDataBinding.tvFilePictureNum.setText(String.format(getString(R.string.picture_num), num + ""));
            }
        });
    }

    private void getVideoNum() {
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                emitter.onNext(MediaListProvider.loadMedia(mContext, 2).size());
            }

            @Override
            public void accept(Integer num) {
                mDataBinding.tvFileVideoNum.setText(String.format(getString(R.string.video_num), num + ""));
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        // The fragment is the listener for the search icon and the eight tiles whose ids
        // onClickCallback switches on.
        mDataBinding.ivFileSearch.setOnClickListener(this);
        mDataBinding.llFileKind1.setOnClickListener(this);
        mDataBinding.llFileKind2.setOnClickListener(this);
        mDataBinding.llFileKind3.setOnClickListener(this);
        mDataBinding.llFileKind4.setOnClickListener(this);
        mDataBinding.llFilePicture.setOnClickListener(this);
        mDataBinding.llFileVideo.setOnClickListener(this);
        mDataBinding.llFileDocument.setOnClickListener(this);
        mDataBinding.llFileMusic.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // jumpClass stays null for unknown ids and for the tiles that launch ImgToPdfActivity
        // themselves, so no second activity starts.
        Class<?> jumpClass = null;
        switch (view.getId()) {
            case R.id.ivFileSearch:
                // The search text reaches SearchFileActivity only through this static field, so it
                // must be set before the launch.
                SearchFileActivity.keyText = mDataBinding.etFileSearch.getText().toString();
                jumpClass = SearchFileActivity.class;
                break;
            case R.id.llFilePicture:
                // One activity serves both pictures and videos; the static isVideo flag keeps its
                // last value, so each path sets it explicitly.
                FilePictureActivity.isVideo = false;
                jumpClass = FilePictureActivity.class;
                break;
            case R.id.llFileVideo:
                FilePictureActivity.isVideo = true;
                jumpClass = FilePictureActivity.class;
                break;
            case R.id.llFileDocument:
                jumpClass = FileDocumentActivity.class;
                break;
            case R.id.llFileMusic:
                jumpClass = FileMusicActivity.class;
                break;
            // Tiles 1, 3 and 4 map to ImgToPdfActivity kinds 0, 1 and 2; tile 2 opens
            // SelMusicActivity instead.
            case R.id.llFileKind1:
                jumpClass = null;
                gotoSelImgVideo(0);
                break;
            case R.id.llFileKind2:
                jumpClass = SelMusicActivity.class;
                break;
            case R.id.llFileKind3:
                gotoSelImgVideo(1);
                jumpClass = null;
                break;
            case R.id.llFileKind4:
                jumpClass = null;
                gotoSelImgVideo(2);
                break;
        }
        if (jumpClass != null) {
            startActivity(jumpClass);
        }
    }

    private void gotoSelImgVideo(int kind) {
        // kind is static and must be assigned before startActivity for the new activity to see it.
        ImgToPdfActivity.kind = kind;
        startActivity(ImgToPdfActivity.class);
    }

    @Override
    public int getPageType() {
        return 1;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the query and recounting here refreshes the search box and all four labels each
        // time the fragment resumes.
        mDataBinding.etFileSearch.setText("");
        getPictureNum();
        getVideoNum();
        getDocNum();
        getMusicNum();
    }
}
