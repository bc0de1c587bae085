/*
 * Wraps an inflated root view as an ActivityFileMusicBinding. The public constructor has
 * mapBindings collect thirteen slots using sViewsWithIds; the private one casts those slots into
 * the base fields, replaces the root's layout tag with this binding, and sets the dirty bit. No
 * variables or observed fields exist, so each executeBindings only clears that bit.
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
public class ActivityFileMusicBindingImpl extends ActivityFileMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is not in this table because mapBindings puts the tagged root there itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivFileMusicEdit, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivFileMusicSearch, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.editLayout, 7);
        sViewsWithIds.put(R.id.tvFileMusicRename, 8);
        sViewsWithIds.put(R.id.tvFileMusicInfo, 9);
        sViewsWithIds.put(R.id.tvFileMusicShare, 10);
        sViewsWithIds.put(R.id.tvFileMusicDelete, 11);
        sViewsWithIds.put(R.id.rootLayout, 12);
    }

    public ActivityFileMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a count smaller than 13 would make slot 12, rootLayout, fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Example: editLayout is slot 7 yet the first view argument, and rootLayout is slot 12 yet the
     * eighth.
     */
    private ActivityFileMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor (ids in alphabetical order), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved from its root view; slot 0 had its layout tag cleared just
        // above.
        setRootTag(root);
        // Replaces the all-ones field initializer value with 0x1L and asks for a first pass.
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
     * Stays true after construction until the scheduled executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Any id is accepted: the method returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
