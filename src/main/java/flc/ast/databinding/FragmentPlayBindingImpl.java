/*
 * Binds the play screen's layout, whose 27 table views include search controls, editing actions,
 * three lists with empty-state labels, and rename, info, share and delete texts. mapBindings fills
 * a 28-slot array once, the private constructor casts each slot into the parent binding, and after
 * that only the dirty flag changes. With no variables or observed fields, executeBindings does
 * nothing but clear that flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weimei.cam.android.R;

public class FragmentPlayBindingImpl extends FragmentPlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow these puts, starting at 1 because slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.ivPlayAdd, 1);
        sViewsWithIds.put(R.id.etPlaySearch, 2);
        sViewsWithIds.put(R.id.ivPlaySearch, 3);
        sViewsWithIds.put(R.id.tvMusicExtract, 4);
        sViewsWithIds.put(R.id.tvVideoCut, 5);
        sViewsWithIds.put(R.id.tvVideoFilter, 6);
        sViewsWithIds.put(R.id.tvVideoSpeed, 7);
        sViewsWithIds.put(R.id.tvVideoCorp, 8);
        sViewsWithIds.put(R.id.llPlayAddView, 9);
        sViewsWithIds.put(R.id.tvPlayUpVideo, 10);
        sViewsWithIds.put(R.id.tvPlayAddFolder, 11);
        sViewsWithIds.put(R.id.ivPlayMore, 12);
        sViewsWithIds.put(R.id.rvPlayList, 13);
        sViewsWithIds.put(R.id.tvRecordNoData, 14);
        sViewsWithIds.put(R.id.tvPlayClass, 15);
        sViewsWithIds.put(R.id.tvPlayVideo, 16);
        sViewsWithIds.put(R.id.rlClassView, 17);
        sViewsWithIds.put(R.id.rvClassList, 18);
        sViewsWithIds.put(R.id.tvClassNoData, 19);
        sViewsWithIds.put(R.id.rlVideoView, 20);
        sViewsWithIds.put(R.id.rvVideoList, 21);
        sViewsWithIds.put(R.id.tvVideoNoData, 22);
        sViewsWithIds.put(R.id.llPlayView, 23);
        sViewsWithIds.put(R.id.tvPlayRename, 24);
        sViewsWithIds.put(R.id.tvPlayInfo, 25);
        sViewsWithIds.put(R.id.tvPlayShare, 26);
        sViewsWithIds.put(R.id.tvPlayDelete, 27);
    }

    public FragmentPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers the root slot and the 27 ids in the table; an id added to the table without
        // raising this count would get a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order:
        // etPlaySearch (slot 2) comes before ivPlayAdd (slot 1). Moving an argument changes which
        // field holds which view, and a type that does not match the view fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (stark.common.basic.view.container.StkRecycleView) bindings[18]
            , (stark.common.basic.view.container.StkRecycleView) bindings[13]
            , (stark.common.basic.view.container.StkRecycleView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind; hasPendingBindings stays true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings read and write the flag under this
        // instance's lock, so each sees the others' latest write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, and nothing is stored, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never starts a rebind.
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
