/*
 * Builds an ActivityFileDocumentBinding from an inflated view tree: mapBindings gathers the root
 * and twelve id-bearing views into thirteen slots, the private constructor casts them into the
 * base fields and tags the root, then invalidateAll schedules a pass. Because no variables or
 * observed fields exist, that pass and any later one only reset mDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weimei.cam.android.R;

/**
 * Binding for a layout with no data variables: each view is found once by id, in the slot
 * given below (slot 0 is the root), and executeBindings only clears the dirty flag.
 */
public class ActivityFileDocumentBindingImpl extends ActivityFileDocumentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are numbered in a different order from the base constructor's parameters; container
     * takes the last slot, 12.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFileDocBack, 1);
        sViewsWithIds.put(R.id.ivFileDocEdit, 2);
        sViewsWithIds.put(R.id.etFileDocSearch, 3);
        sViewsWithIds.put(R.id.ivFileDocSearch, 4);
        sViewsWithIds.put(R.id.rvFileDocList, 5);
        sViewsWithIds.put(R.id.tvFileDocNoData, 6);
        sViewsWithIds.put(R.id.llFileDocEdit, 7);
        sViewsWithIds.put(R.id.tvFileDocRename, 8);
        sViewsWithIds.put(R.id.tvFileDocInfo, 9);
        sViewsWithIds.put(R.id.tvFileDocShare, 10);
        sViewsWithIds.put(R.id.tvFileDocDelete, 11);
        sViewsWithIds.put(R.id.container, 12);
    }

    public ActivityFileDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 for the root and 1 to 12 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * For example, etFileDocSearch is slot 3 but the second view argument, and tvFileDocDelete is
     * slot 11 but the eighth.
     */
    private ActivityFileDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor (ids in alphabetical order), not slot order.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Done after the slot 0 root has its layout tag cleared, this tags the root with the
        // binding itself.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L rather than all ones: a single bit is enough to mark pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any id and value, always returning true, and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class no rebind is needed; no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
