/*
 * Exposes the twelve id-bearing views of one layout, among them an EditText, a RecyclerView and a
 * LinearLayout, as final typed fields. ActivityFileDocumentBindingImpl finds each in the inflated
 * tree and passes them into the protected constructor, after which the references never change.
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
 * Views of activity_file_document.xml: fields named after the ids.
 */
public abstract class ActivityFileDocumentBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    /**
     * The reference is the EditText itself; reading its text is left to callers, as nothing here
     * binds it.
     */
    @NonNull
    public final EditText etFileDocSearch;

    @NonNull
    public final ImageView ivFileDocBack;

    @NonNull
    public final ImageView ivFileDocEdit;

    @NonNull
    public final ImageView ivFileDocSearch;

    @NonNull
    public final LinearLayout llFileDocEdit;

    /**
     * Holds just the view; no adapter or layout manager is set by this class.
     */
    @NonNull
    public final RecyclerView rvFileDocList;

    @NonNull
    public final TextView tvFileDocDelete;

    @NonNull
    public final TextView tvFileDocInfo;

    @NonNull
    public final TextView tvFileDocNoData;

    @NonNull
    public final TextView tvFileDocRename;

    @NonNull
    public final TextView tvFileDocShare;

    /**
     * Alphabetical by id, unlike the slot order in the subclass's sViewsWithIds table, so the
     * subclass must pick slots by name, not by position.
     */
    protected ActivityFileDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            EditText etFileDocSearch,
            ImageView ivFileDocBack,
            ImageView ivFileDocEdit,
            ImageView ivFileDocSearch,
            LinearLayout llFileDocEdit,
            RecyclerView rvFileDocList,
            TextView tvFileDocDelete,
            TextView tvFileDocInfo,
            TextView tvFileDocNoData,
            TextView tvFileDocRename,
            TextView tvFileDocShare) {
        // The count given here sizes the base class's observer table; it is 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etFileDocSearch = etFileDocSearch;
        this.ivFileDocBack = ivFileDocBack;
        this.ivFileDocEdit = ivFileDocEdit;
        this.ivFileDocSearch = ivFileDocSearch;
        this.llFileDocEdit = llFileDocEdit;
        this.rvFileDocList = rvFileDocList;
        this.tvFileDocDelete = tvFileDocDelete;
        this.tvFileDocInfo = tvFileDocInfo;
        this.tvFileDocNoData = tvFileDocNoData;
        this.tvFileDocRename = tvFileDocRename;
        this.tvFileDocShare = tvFileDocShare;
    }
}
