/*
 * Exposes fourteen views of one layout as final typed fields, among them an EditText, a
 * RecyclerView, a LinearLayout and four ImageViews. ActivityFolderBindingImpl finds them in the
 * inflated tree and passes them through the protected constructor; the references are fixed after
 * that.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_folder.xml: fields named after the ids.
 */
public abstract class ActivityFolderBinding extends ViewDataBinding {
    /**
     * Takes the last slot, 14, in the subclass table, yet is the first view parameter here.
     */
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final EditText etFolderSearch;

    @NonNull
    public final ImageView ivFolderAdd;

    @NonNull
    public final ImageView ivFolderBack;

    @NonNull
    public final ImageView ivFolderEdit;

    @NonNull
    public final ImageView ivFolderSearch;

    @NonNull
    public final LinearLayout llFolderEdit;

    @NonNull
    public final RecyclerView rvFolderList;

    @NonNull
    public final TextView tvFolderDelete;

    @NonNull
    public final TextView tvFolderInfo;

    @NonNull
    public final TextView tvFolderNoData;

    @NonNull
    public final TextView tvFolderRename;

    @NonNull
    public final TextView tvFolderShare;

    @NonNull
    public final TextView tvFolderTitle;

    /**
     * Fourteen views in alphabetical id order; the subclass reorders its slots to match, so both
     * lists change together when an id is added, removed or renamed.
     */
    protected ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            EditText etFolderSearch,
            ImageView ivFolderAdd,
            ImageView ivFolderBack,
            ImageView ivFolderEdit,
            ImageView ivFolderSearch,
            LinearLayout llFolderEdit,
            RecyclerView rvFolderList,
            TextView tvFolderDelete,
            TextView tvFolderInfo,
            TextView tvFolderNoData,
            TextView tvFolderRename,
            TextView tvFolderShare,
            TextView tvFolderTitle) {
        // The subclass passes 0, so the base class watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etFolderSearch = etFolderSearch;
        this.ivFolderAdd = ivFolderAdd;
        this.ivFolderBack = ivFolderBack;
        this.ivFolderEdit = ivFolderEdit;
        this.ivFolderSearch = ivFolderSearch;
        this.llFolderEdit = llFolderEdit;
        this.rvFolderList = rvFolderList;
        this.tvFolderDelete = tvFolderDelete;
        this.tvFolderInfo = tvFolderInfo;
        this.tvFolderNoData = tvFolderNoData;
        this.tvFolderRename = tvFolderRename;
        this.tvFolderShare = tvFolderShare;
        this.tvFolderTitle = tvFolderTitle;
    }
}
