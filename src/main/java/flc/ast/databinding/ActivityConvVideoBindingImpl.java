/*
 * Builds an ActivityConvVideoBinding from an inflated root: the public constructor runs
 * mapBindings with sViewsWithIds, and the private one casts the slots into the base fields, tags
 * the root and marks the binding dirty. With nothing observed and no variables, each rebind only
 * resets mDirtyFlags and leaves the views untouched.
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
public class ActivityConvVideoBindingImpl extends ActivityConvVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; each slot from 1 to 11 is used once, and slot 0 is
     * kept for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivConvVideoBack, 2);
        sViewsWithIds.put(R.id.ivConvVideoSave, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.tvConvVideo3gp, 5);
        sViewsWithIds.put(R.id.tvConvVideoAvi, 6);
        sViewsWithIds.put(R.id.tvConvVideoMkv, 7);
        sViewsWithIds.put(R.id.tvConvVideoMov, 8);
        sViewsWithIds.put(R.id.tvConvVideoMp4, 9);
        sViewsWithIds.put(R.id.tvVideoTime, 10);
        sViewsWithIds.put(R.id.videoView, 11);
    }

    public ActivityConvVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 12 covers slot 0 plus the eleven ids; null sIncludes means no included layouts are
        // bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityConvVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view type in the layout XML, otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.VideoView) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root LinearLayout in slot 0 has just had its layout tag cleared; now it is tagged
        // with this binding.
        setRootTag(root);
        // Overwrites the all-ones value the field initializer set after super returned, and
        // schedules the first pass.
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
     * Reports pending work from construction until the first executeBindings, and again after each
     * invalidateAll.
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
