/*
 * Gives the privacy album screen typed access to its nine views, so callers never look them up by
 * id. A subclass finds each view once and hands it to the protected constructor, which stores it
 * in a final field that stays fixed for the binding's life.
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
 * Views of activity_album_privacy.xml: fields named after the ids.
 */
public abstract class ActivityAlbumPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvRename;

    /**
     * Views arrive in alphabetical order of their ids, after the arguments for ViewDataBinding.
     * Several parameters share a type, so passing them in the wrong order compiles but binds the
     * wrong views.
     */
    protected ActivityAlbumPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            ImageView ivAdd,
            ImageView ivBack,
            ImageView ivEdit,
            LinearLayout llView,
            RecyclerView rvList,
            TextView tvDelete,
            TextView tvNoData,
            TextView tvRename) {
        // The superclass is initialised first; the fields are set after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.llView = llView;
        this.rvList = rvList;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
        this.tvRename = tvRename;
    }
}
