/*
 * Declares the album screen's views as public final fields that a subclass fills once through the
 * protected constructor. The constructor passes the binding component, root and local field count
 * to ViewDataBinding, then stores each view argument in the field of the same name.
 * FragmentAlbumBindingImpl supplies these views from its slot array, casting each to the type
 * declared here. Because the fields are final, they keep the views they were built with for the
 * binding's whole life.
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
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
    /**
     * Looked up by the common library's own id for container, not by an id of this app.
     */
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final EditText etAlbumSearch;
    @NonNull
    public final ImageView ivAlbumAdd;
    @NonNull
    public final ImageView ivAlbumPrivacy;
    @NonNull
    public final ImageView ivAlbumSearch;
    @NonNull
    public final LinearLayout llAlbumAdd;
    @NonNull
    public final LinearLayout llAlbumEdit;
    @NonNull
    public final StkRecycleView rvAlbumList;
    @NonNull
    public final TextView tvAlbumAddPrivacy;
    @NonNull
    public final TextView tvAlbumAddPublic;
    @NonNull
    public final TextView tvAlbumDelete;
    @NonNull
    public final TextView tvAlbumNoData;
    @NonNull
    public final TextView tvAlbumRename;

    /**
     * Parameters after the local field count are in alphabetical order of field name, not layout
     * order. Several neighbours share a type (three ImageViews, two LinearLayouts, five
     * TextViews), so passing two of them in swapped order still compiles but binds the wrong
     * views.
     */
    protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   StkEvent1Container container, EditText etAlbumSearch, ImageView ivAlbumAdd,
                                   ImageView ivAlbumPrivacy, ImageView ivAlbumSearch, LinearLayout llAlbumAdd,
                                   LinearLayout llAlbumEdit, StkRecycleView rvAlbumList, TextView tvAlbumAddPrivacy,
                                   TextView tvAlbumAddPublic, TextView tvAlbumDelete, TextView tvAlbumNoData,
                                   TextView tvAlbumRename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etAlbumSearch = etAlbumSearch;
        this.ivAlbumAdd = ivAlbumAdd;
        this.ivAlbumPrivacy = ivAlbumPrivacy;
        this.ivAlbumSearch = ivAlbumSearch;
        this.llAlbumAdd = llAlbumAdd;
        this.llAlbumEdit = llAlbumEdit;
        this.rvAlbumList = rvAlbumList;
        this.tvAlbumAddPrivacy = tvAlbumAddPrivacy;
        this.tvAlbumAddPublic = tvAlbumAddPublic;
        this.tvAlbumDelete = tvAlbumDelete;
        this.tvAlbumNoData = tvAlbumNoData;
        this.tvAlbumRename = tvAlbumRename;
    }
}
