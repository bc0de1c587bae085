/*
 * Turns an inflated root view into an ActivityFolderBinding. mapBindings, driven by sViewsWithIds,
 * fills fifteen slots; the private constructor casts fourteen of them into the base fields, swaps
 * the root's layout tag for this binding and sets the dirty bit. With no variables or observed
 * fields, the scheduled executeBindings and every later one only clear that bit.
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
public class ActivityFolderBindingImpl extends ActivityFolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 14; each slot is used once, and container takes the highest.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFolderBack, 1);
        sViewsWithIds.put(R.id.tvFolderTitle, 2);
        sViewsWithIds.put(R.id.ivFolderAdd, 3);
        sViewsWithIds.put(R.id.ivFolderEdit, 4);
        sViewsWithIds.put(R.id.etFolderSearch, 5);
        sViewsWithIds.put(R.id.ivFolderSearch, 6);
        sViewsWithIds.put(R.id.rvFolderList, 7);
        sViewsWithIds.put(R.id.tvFolderNoData, 8);
        sViewsWithIds.put(R.id.llFolderEdit, 9);
        sViewsWithIds.put(R.id.tvFolderRename, 10);
        sViewsWithIds.put(R.id.tvFolderInfo, 11);
        sViewsWithIds.put(R.id.tvFolderShare, 12);
        sViewsWithIds.put(R.id.tvFolderDelete, 13);
        sViewsWithIds.put(R.id.container, 14);
    }

    public ActivityFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = root slot 0 plus fourteen ids; a slot of 15 or more in the table would overflow the
        // array mapBindings builds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Example: ivFolderBack is slot 1 but the fourth view argument, tvFolderTitle slot 2 but the
     * last.
     */
    private ActivityFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor (ids in alphabetical order), not slot order.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Done after slot 0's LinearLayout has its layout tag cleared; afterwards the root carries
        // this binding.
        setRootTag(root);
        // Replaces the all-ones initializer value, set when super returned, with 0x1L and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between construction or invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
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
