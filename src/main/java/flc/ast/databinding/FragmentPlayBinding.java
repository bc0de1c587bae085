/*
 * Declares the play screen's twenty-seven views as public final fields, filled once by a subclass
 * through the protected constructor. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then copies each view into the field of the same name.
 * Unlike the album and file bindings, it holds no StkEvent1Container; its three lists are
 * StkRecycleViews. The fields are final, so they keep the views they were built with for the
 * binding's whole life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of fragment_play.xml, each field named by its id.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPlaySearch;
    @NonNull
    public final ImageView ivPlayAdd;
    @NonNull
    public final ImageView ivPlayMore;
    @NonNull
    public final ImageView ivPlaySearch;
    @NonNull
    public final LinearLayout llPlayAddView;
    @NonNull
    public final LinearLayout llPlayView;
    @NonNull
    public final RelativeLayout rlClassView;
    @NonNull
    public final RelativeLayout rlVideoView;
    /**
     * One of three StkRecycleView lists; rvPlayList and rvVideoList follow.
     */
    @NonNull
    public final StkRecycleView rvClassList;
    @NonNull
    public final StkRecycleView rvPlayList;
    @NonNull
    public final StkRecycleView rvVideoList;
    /**
     * tvClassNoData, tvRecordNoData and tvVideoNoData are three separate text views, each bound to
     * its own id.
     */
    @NonNull
    public final TextView tvClassNoData;
    @NonNull
    public final TextView tvMusicExtract;
    @NonNull
    public final TextView tvPlayAddFolder;
    @NonNull
    public final TextView tvPlayClass;
    @NonNull
    public final TextView tvPlayDelete;
    @NonNull
    public final TextView tvPlayInfo;
    @NonNull
    public final TextView tvPlayRename;
    @NonNull
    public final TextView tvPlayShare;
    @NonNull
    public final TextView tvPlayUpVideo;
    @NonNull
    public final TextView tvPlayVideo;
    @NonNull
    public final TextView tvRecordNoData;
    /**
     * The name tvVideoCorp is used as it stands, and so is its id.
     */
    @NonNull
    public final TextView tvVideoCorp;
    @NonNull
    public final TextView tvVideoCut;
    @NonNull
    public final TextView tvVideoFilter;
    @NonNull
    public final TextView tvVideoNoData;
    @NonNull
    public final TextView tvVideoSpeed;

    /**
     * After the local field count, the view parameters follow alphabetical order of field name,
     * not layout order. Sixteen TextViews come in an unbroken run from tvClassNoData to
     * tvVideoSpeed, so any two swapped in a subclass call compile and bind the wrong views.
     */
    protected FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText etPlaySearch, ImageView ivPlayAdd, ImageView ivPlayMore,
                                  ImageView ivPlaySearch, LinearLayout llPlayAddView, LinearLayout llPlayView,
                                  RelativeLayout rlClassView, RelativeLayout rlVideoView, StkRecycleView rvClassList,
                                  StkRecycleView rvPlayList, StkRecycleView rvVideoList, TextView tvClassNoData,
                                  TextView tvMusicExtract, TextView tvPlayAddFolder, TextView tvPlayClass,
                                  TextView tvPlayDelete, TextView tvPlayInfo, TextView tvPlayRename,
                                  TextView tvPlayShare, TextView tvPlayUpVideo, TextView tvPlayVideo,
                                  TextView tvRecordNoData, TextView tvVideoCorp, TextView tvVideoCut,
                                  TextView tvVideoFilter, TextView tvVideoNoData, TextView tvVideoSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPlaySearch = etPlaySearch;
        this.ivPlayAdd = ivPlayAdd;
        this.ivPlayMore = ivPlayMore;
        this.ivPlaySearch = ivPlaySearch;
        this.llPlayAddView = llPlayAddView;
        this.llPlayView = llPlayView;
        this.rlClassView = rlClassView;
        this.rlVideoView = rlVideoView;
        this.rvClassList = rvClassList;
        this.rvPlayList = rvPlayList;
        this.rvVideoList = rvVideoList;
        this.tvClassNoData = tvClassNoData;
        this.tvMusicExtract = tvMusicExtract;
        this.tvPlayAddFolder = tvPlayAddFolder;
        this.tvPlayClass = tvPlayClass;
        this.tvPlayDelete = tvPlayDelete;
        this.tvPlayInfo = tvPlayInfo;
        this.tvPlayRename = tvPlayRename;
        this.tvPlayShare = tvPlayShare;
        this.tvPlayUpVideo = tvPlayUpVideo;
        this.tvPlayVideo = tvPlayVideo;
        this.tvRecordNoData = tvRecordNoData;
        this.tvVideoCorp = tvVideoCorp;
        this.tvVideoCut = tvVideoCut;
        this.tvVideoFilter = tvVideoFilter;
        this.tvVideoNoData = tvVideoNoData;
        this.tvVideoSpeed = tvVideoSpeed;
    }
}
