/*
 * Builds the album screen's binding. mapBindings walks the root once and fills a 14-slot array
 * using the id-to-slot table. The private constructor casts each slot to its view type and hands
 * the views to FragmentAlbumBinding. It then clears the root's tag, sets the root tag and calls
 * invalidateAll, which sets dirty bit 0x1 and requests a rebind. executeBindings later clears the
 * bit, and hasPendingBindings reports whether it is still set. Both read or write the flag under
 * the instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weimei.cam.android.R;

/**
 * Binding for a layout with no data variables. Views are looked up once by id and handed to the
 * base class, and executeBindings only clears the dirty flag.
 */
public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etAlbumSearch, 1);
        sViewsWithIds.put(R.id.ivAlbumSearch, 2);
        sViewsWithIds.put(R.id.ivAlbumPrivacy, 3);
        sViewsWithIds.put(R.id.ivAlbumAdd, 4);
        sViewsWithIds.put(R.id.llAlbumAdd, 5);
        sViewsWithIds.put(R.id.tvAlbumAddPublic, 6);
        sViewsWithIds.put(R.id.tvAlbumAddPrivacy, 7);
        // This id comes from the common library's R class while the rest come from the app's, yet
        // all share one slot table.
        sViewsWithIds.put(stark.common.basic.R.id.container, 8);
        sViewsWithIds.put(R.id.rvAlbumList, 9);
        sViewsWithIds.put(R.id.tvAlbumNoData, 10);
        sViewsWithIds.put(R.id.llAlbumEdit, 11);
        sViewsWithIds.put(R.id.tvAlbumRename, 12);
        sViewsWithIds.put(R.id.tvAlbumDelete, 13);
    }

    public FragmentAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot 0 plus the thirteen ids above, whose highest slot is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the third view parameter, ivAlbumAdd, takes slot 4, while slot 2,
     * ivAlbumSearch, feeds the fifth. If the layout's view type for a slot changes, its cast
     * throws ClassCastException here.
     */
    private FragmentAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last so the flag, set to all ones by the field initializer after super returns,
        // ends as 0x1.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0.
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
