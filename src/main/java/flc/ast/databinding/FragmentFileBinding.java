package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of fragment_file.xml. The letters follow the ids in alphabetical order: a = container,
 * b = etFileSearch, c = ivFileSearch, d = llFileDocument, e..h = llFileKind1..4, i = llFileMusic,
 * j = llFilePicture, k = llFileVideo, l = tvFileDocumentNum, m = tvFileMusicNum,
 * n = tvFilePictureNum, o = tvFileVideoNum.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final EditText b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final LinearLayout j;
    @NonNull
    public final LinearLayout k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;

    protected FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  StkEvent1Container container, EditText etFileSearch, ImageView ivFileSearch,
                                  LinearLayout llFileDocument, LinearLayout llFileKind1, LinearLayout llFileKind2,
                                  LinearLayout llFileKind3, LinearLayout llFileKind4, LinearLayout llFileMusic,
                                  LinearLayout llFilePicture, LinearLayout llFileVideo, TextView tvFileDocumentNum,
                                  TextView tvFileMusicNum, TextView tvFilePictureNum, TextView tvFileVideoNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = etFileSearch;
        this.c = ivFileSearch;
        this.d = llFileDocument;
        this.e = llFileKind1;
        this.f = llFileKind2;
        this.g = llFileKind3;
        this.h = llFileKind4;
        this.i = llFileMusic;
        this.j = llFilePicture;
        this.k = llFileVideo;
        this.l = tvFileDocumentNum;
        this.m = tvFileMusicNum;
        this.n = tvFilePictureNum;
        this.o = tvFileVideoNum;
    }
}
