/*
 * Keeps two ImageViews and a RecyclerView as final fields that a subclass supplies once, after
 * ViewDataBinding has taken the root; they are never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_pdf_show.xml: one field per id, in the ids' alphabetical order.
 */
public abstract class ActivityPdfShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPdfShowBack;

    @NonNull
    public final ImageView ivPdfShowSave;

    @NonNull
    public final RecyclerView rvPdfList;

    /**
     * The two ImageView parameters share a type, so only their order binds each one to the right
     * field.
     */
    protected ActivityPdfShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPdfShowBack,
            ImageView ivPdfShowSave,
            RecyclerView rvPdfList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPdfShowBack = ivPdfShowBack;
        this.ivPdfShowSave = ivPdfShowSave;
        this.rvPdfList = rvPdfList;
    }
}
