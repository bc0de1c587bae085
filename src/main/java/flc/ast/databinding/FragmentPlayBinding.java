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
 * Views of fragment_play.xml. The letters follow the ids in alphabetical order: a = etPlaySearch,
 * b = ivPlayAdd, c = ivPlayMore, d = ivPlaySearch, e = llPlayAddView, f = llPlayView,
 * g = rlClassView, h = rlVideoView, i = rvClassList, j = rvPlayList, k = rvVideoList,
 * l = tvClassNoData, m = tvMusicExtract, n = tvPlayAddFolder, o = tvPlayClass, p = tvPlayDelete,
 * q = tvPlayInfo, r = tvPlayRename, s = tvPlayShare, t = tvPlayUpVideo, u = tvPlayVideo,
 * v = tvRecordNoData, w = tvVideoCorp, x = tvVideoCut, y = tvVideoFilter, z = tvVideoNoData,
 * A = tvVideoSpeed.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {
    @NonNull
    public final EditText a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final RelativeLayout g;
    @NonNull
    public final RelativeLayout h;
    @NonNull
    public final StkRecycleView i;
    @NonNull
    public final StkRecycleView j;
    @NonNull
    public final StkRecycleView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView y;
    @NonNull
    public final TextView z;
    @NonNull
    public final TextView A;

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
        this.a = etPlaySearch;
        this.b = ivPlayAdd;
        this.c = ivPlayMore;
        this.d = ivPlaySearch;
        this.e = llPlayAddView;
        this.f = llPlayView;
        this.g = rlClassView;
        this.h = rlVideoView;
        this.i = rvClassList;
        this.j = rvPlayList;
        this.k = rvVideoList;
        this.l = tvClassNoData;
        this.m = tvMusicExtract;
        this.n = tvPlayAddFolder;
        this.o = tvPlayClass;
        this.p = tvPlayDelete;
        this.q = tvPlayInfo;
        this.r = tvPlayRename;
        this.s = tvPlayShare;
        this.t = tvPlayUpVideo;
        this.u = tvPlayVideo;
        this.v = tvRecordNoData;
        this.w = tvVideoCorp;
        this.x = tvVideoCut;
        this.y = tvVideoFilter;
        this.z = tvVideoNoData;
        this.A = tvVideoSpeed;
    }
}
