/*
 * Gives the album details screen typed access to its twelve views, so callers never look them up
 * by id. A subclass finds each view once and passes it to the protected constructor, which stores
 * it in a final field. Because the fields are assigned only there, each one points at the same
 * view for the binding's whole life.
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
 * Views of activity_album_details.xml: fields named after the ids.
 */
public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivAlbumDetailsAdd;

    @NonNull
    public final ImageView ivAlbumDetailsBack;

    @NonNull
    public final ImageView ivAlbumDetailsEdit;

    @NonNull
    public final LinearLayout llAlbumDetailsEdit;

    @NonNull
    public final RecyclerView rvAlbumDetails;

    @NonNull
    public final TextView tvAlbumDetailsDelete;

    @NonNull
    public final TextView tvAlbumDetailsInfo;

    @NonNull
    public final TextView tvAlbumDetailsNoData;

    @NonNull
    public final TextView tvAlbumDetailsRename;

    @NonNull
    public final TextView tvAlbumDetailsShare;

    @NonNull
    public final TextView tvAlbumDetailsTitle;

    /**
     * Views arrive in alphabetical order of their ids, after the component, root and local field
     * count that go to ViewDataBinding. Many parameters share a type, so passing two in swapped
     * order would still compile but bind the wrong views.
     */
    protected ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            ImageView ivAlbumDetailsAdd,
            ImageView ivAlbumDetailsBack,
            ImageView ivAlbumDetailsEdit,
            LinearLayout llAlbumDetailsEdit,
            RecyclerView rvAlbumDetails,
            TextView tvAlbumDetailsDelete,
            TextView tvAlbumDetailsInfo,
            TextView tvAlbumDetailsNoData,
            TextView tvAlbumDetailsRename,
            TextView tvAlbumDetailsShare,
            TextView tvAlbumDetailsTitle) {
        // The superclass is initialised before any field is set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAlbumDetailsAdd = ivAlbumDetailsAdd;
        this.ivAlbumDetailsBack = ivAlbumDetailsBack;
        this.ivAlbumDetailsEdit = ivAlbumDetailsEdit;
        this.llAlbumDetailsEdit = llAlbumDetailsEdit;
        this.rvAlbumDetails = rvAlbumDetails;
        this.tvAlbumDetailsDelete = tvAlbumDetailsDelete;
        this.tvAlbumDetailsInfo = tvAlbumDetailsInfo;
        this.tvAlbumDetailsNoData = tvAlbumDetailsNoData;
        this.tvAlbumDetailsRename = tvAlbumDetailsRename;
        this.tvAlbumDetailsShare = tvAlbumDetailsShare;
        this.tvAlbumDetailsTitle = tvAlbumDetailsTitle;
    }
}
