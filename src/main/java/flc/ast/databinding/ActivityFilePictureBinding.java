/*
 * Holds final, typed references to ten views of one layout so activity code can use them directly.
 * ActivityFilePictureBindingImpl finds them in the inflated tree and supplies them through the
 * protected constructor, after which they never change.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_file_picture.xml: fields named after the ids.
 */
public abstract class ActivityFilePictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilePictureEdit;

    @NonNull
    public final LinearLayout llEditBar;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * A StkEvent1Container in slot 10; the binding's root, returned by getRoot, is the
     * LinearLayout in slot 0 instead.
     */
    @NonNull
    public final StkEvent1Container rootView;

    /**
     * Only the view is held; nothing here sets an adapter.
     */
    @NonNull
    public final RecyclerView rvAlbumDetails;

    @NonNull
    public final TextView tvFilePictureDelete;

    @NonNull
    public final TextView tvFilePictureMove;

    @NonNull
    public final TextView tvFilePictureShare;

    @NonNull
    public final TextView tvTitle;

    /**
     * Alphabetical id order; the subclass must cast its slots into exactly this sequence.
     */
    protected ActivityFilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivFilePictureEdit,
            LinearLayout llEditBar,
            LinearLayout llEmpty,
            StkEvent1Container rootView,
            RecyclerView rvAlbumDetails,
            TextView tvFilePictureDelete,
            TextView tvFilePictureMove,
            TextView tvFilePictureShare,
            TextView tvTitle) {
        // Zero local fields come from the subclass, so no observers are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFilePictureEdit = ivFilePictureEdit;
        this.llEditBar = llEditBar;
        this.llEmpty = llEmpty;
        this.rootView = rootView;
        this.rvAlbumDetails = rvAlbumDetails;
        this.tvFilePictureDelete = tvFilePictureDelete;
        this.tvFilePictureMove = tvFilePictureMove;
        this.tvFilePictureShare = tvFilePictureShare;
        this.tvTitle = tvTitle;
    }
}
