/*
 * Gives activity code final references to twelve views of one layout, among them two
 * LinearLayouts, an EditText and a RecyclerView. ActivityFileMusicBindingImpl looks each one up in
 * the inflated tree and supplies it through the protected constructor; the fields are fixed from
 * then on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_file_music.xml: fields named after the ids.
 */
public abstract class ActivityFileMusicBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFileMusicEdit;

    @NonNull
    public final ImageView ivFileMusicSearch;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not the binding root: the root is the LinearLayout in slot 0, while this StkEvent1Container
     * sits in slot 12.
     */
    @NonNull
    public final StkEvent1Container rootLayout;

    @NonNull
    public final TextView tvFileMusicDelete;

    @NonNull
    public final TextView tvFileMusicInfo;

    @NonNull
    public final TextView tvFileMusicRename;

    @NonNull
    public final TextView tvFileMusicShare;

    /**
     * The views come in alphabetical id order; the subclass maps its differently numbered slots
     * onto this order.
     */
    protected ActivityFileMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout editLayout,
            LinearLayout emptyLayout,
            EditText etSearch,
            ImageView ivBack,
            ImageView ivFileMusicEdit,
            ImageView ivFileMusicSearch,
            RecyclerView recyclerView,
            StkEvent1Container rootLayout,
            TextView tvFileMusicDelete,
            TextView tvFileMusicInfo,
            TextView tvFileMusicRename,
            TextView tvFileMusicShare) {
        // The subclass passes 0 local fields, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayout = editLayout;
        this.emptyLayout = emptyLayout;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivFileMusicEdit = ivFileMusicEdit;
        this.ivFileMusicSearch = ivFileMusicSearch;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvFileMusicDelete = tvFileMusicDelete;
        this.tvFileMusicInfo = tvFileMusicInfo;
        this.tvFileMusicRename = tvFileMusicRename;
        this.tvFileMusicShare = tvFileMusicShare;
    }
}
