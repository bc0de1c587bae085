/*
 * Builds the activity_video_cut binding. The public constructor has mapBindings fill a nine-slot
 * array from the inflated tree, and the private constructor casts slots 1 to 8 into typed
 * superclass fields. The layout has no variables or observed fields, so a rebind touches no view.
 * The only state is mDirtyFlags, which invalidateAll sets to 1, executeBindings resets to 0 and
 * hasPendingBindings tests, each while holding the binding's lock.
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
public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivVideoCutSave, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
        // R.id.trackView maps to slot 4, and the private constructor casts bindings[4] to
        // BottomTrackView. The two must change together.
        sViewsWithIds.put(R.id.trackView, 4);
        sViewsWithIds.put(R.id.tvVideoCutEnd, 5);
        sViewsWithIds.put(R.id.tvVideoCutStart, 6);
        sViewsWithIds.put(R.id.tvVideoCutTime, 7);
        sViewsWithIds.put(R.id.vvPreView, 8);
    }

    public ActivityVideoCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, plus the eight ids from sViewsWithIds at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.banshengyanyu.bottomtrackviewlib.BottomTrackView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.VideoView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Puts this binding on the root view after its layout tag has been cleared. Because of the
        // cast above, the layout's root has to be a LinearLayout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this always
        // reports that nothing needs rebinding.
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
