/*
 * Holds the file screen's views as public final fields, set once by a subclass through the
 * protected constructor. The constructor gives the binding component, root and local field count
 * to ViewDataBinding, then stores each view in the matching field. It has no other behaviour: this
 * class only names and types the views for the code that uses the binding.
 */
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
 * Views of fragment_file.xml, each field named by its id.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
    /**
     * A StkEvent1Container from the common library's container package.
     */
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText etFileSearch;
    @NonNull
    public final ImageView ivFileSearch;
    @NonNull
    public final LinearLayout llFileDocument;
    @NonNull
    public final LinearLayout llFileKind1;
    @NonNull
    public final LinearLayout llFileKind2;
    @NonNull
    public final LinearLayout llFileKind3;
    @NonNull
    public final LinearLayout llFileKind4;
    @NonNull
    public final LinearLayout llFileMusic;
    @NonNull
    public final LinearLayout llFilePicture;
    @NonNull
    public final LinearLayout llFileVideo;
    @NonNull
    public final TextView tvFileDocumentNum;
    @NonNull
    public final TextView tvFileMusicNum;
    @NonNull
    public final TextView tvFilePictureNum;
    @NonNull
    public final TextView tvFileVideoNum;

    /**
     * View parameters are in alphabetical order of field name. Seven LinearLayouts and then four
     * TextViews sit next to each other, so swapping two of the same type compiles but silently
     * binds the wrong view.
     */
    protected FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  StkEvent1Container container, EditText etFileSearch, ImageView ivFileSearch,
                                  LinearLayout llFileDocument, LinearLayout llFileKind1, LinearLayout llFileKind2,
                                  LinearLayout llFileKind3, LinearLayout llFileKind4, LinearLayout llFileMusic,
                                  LinearLayout llFilePicture, LinearLayout llFileVideo, TextView tvFileDocumentNum,
                                  TextView tvFileMusicNum, TextView tvFilePictureNum, TextView tvFileVideoNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etFileSearch = etFileSearch;
        this.ivFileSearch = ivFileSearch;
        this.llFileDocument = llFileDocument;
        this.llFileKind1 = llFileKind1;
        this.llFileKind2 = llFileKind2;
        this.llFileKind3 = llFileKind3;
        this.llFileKind4 = llFileKind4;
        this.llFileMusic = llFileMusic;
        this.llFilePicture = llFilePicture;
        this.llFileVideo = llFileVideo;
        this.tvFileDocumentNum = tvFileDocumentNum;
        this.tvFileMusicNum = tvFileMusicNum;
        this.tvFilePictureNum = tvFilePictureNum;
        this.tvFileVideoNum = tvFileVideoNum;
    }
}
