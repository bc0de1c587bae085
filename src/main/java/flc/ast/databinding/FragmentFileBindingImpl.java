/*
 * Binds the file screen's layout: views named in a static id table are found once under the root
 * and handed to the parent binding as typed fields. The layout declares no variables and no
 * observed fields, so a rebind only sets and clears the dirty flag. The constructor ends with
 * invalidateAll, so hasPendingBindings reports work until executeBindings has run.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weimei.cam.android.R;

public class FragmentFileBindingImpl extends FragmentFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 holds
        // the root, so the ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etFileSearch, 1);
        sViewsWithIds.put(R.id.ivFileSearch, 2);
        sViewsWithIds.put(stark.common.basic.R.id.container, 3);
        sViewsWithIds.put(R.id.llFileKind1, 4);
        sViewsWithIds.put(R.id.llFileKind2, 5);
        sViewsWithIds.put(R.id.llFileKind3, 6);
        sViewsWithIds.put(R.id.llFileKind4, 7);
        sViewsWithIds.put(R.id.llFilePicture, 8);
        sViewsWithIds.put(R.id.tvFilePictureNum, 9);
        sViewsWithIds.put(R.id.llFileVideo, 10);
        sViewsWithIds.put(R.id.tvFileVideoNum, 11);
        sViewsWithIds.put(R.id.llFileDocument, 12);
        sViewsWithIds.put(R.id.tvFileDocumentNum, 13);
        sViewsWithIds.put(R.id.llFileMusic, 14);
        sViewsWithIds.put(R.id.tvFileMusicNum, 15);
    }

    public FragmentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root slot plus the 15 table entries; the array must reach every slot
        // index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type of its view, for example slot 1 (etFileSearch) to
        // EditText; a slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so the value 1 set by
        // invalidateAll replaces the all-ones start value.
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
            // Any set bit counts as pending work, from invalidateAll's 1 until executeBindings
            // writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to push into the views; clearing the flag is all that
        // ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
