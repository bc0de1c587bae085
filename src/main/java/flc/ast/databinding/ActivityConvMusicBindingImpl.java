/*
 * Builds the music conversion binding from an inflated root. The twelve ids take slots 1 to 12 in
 * alphabetical order, matching the base constructor, so the private constructor passes bindings[1]
 * to bindings[12] in sequence. After the base constructor it clears the root's tag, tags the root
 * with this binding and calls invalidateAll. The layout binds no variables, so executeBindings
 * only clears the dirty flag.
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
public class ActivityConvMusicBindingImpl extends ActivityConvMusicBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow alphabetical order of the ids; keeping that order lets the private
        // constructor pass slots in sequence.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivConvMusicBack, 1);
        sViewsWithIds.put(R.id.ivConvMusicRename, 2);
        sViewsWithIds.put(R.id.ivConvMusicSave, 3);
        sViewsWithIds.put(R.id.ivMusicPlay, 4);
        sViewsWithIds.put(R.id.sbMusic, 5);
        sViewsWithIds.put(R.id.tvConvMusicAac, 6);
        sViewsWithIds.put(R.id.tvConvMusicFlac, 7);
        sViewsWithIds.put(R.id.tvConvMusicMp3, 8);
        sViewsWithIds.put(R.id.tvConvMusicName, 9);
        sViewsWithIds.put(R.id.tvConvMusicWav, 10);
        sViewsWithIds.put(R.id.tvMusicCurTime, 11);
        sViewsWithIds.put(R.id.tvMusicTotalTime, 12);
    }

    public ActivityConvMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the root in slot 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityConvMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument n is bindings[n] for n from 1 to 12, matching the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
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
            // True from construction until executeBindings runs.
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
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset, under the same lock as invalidateAll, so a pending rebind is
        // never lost half-set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
