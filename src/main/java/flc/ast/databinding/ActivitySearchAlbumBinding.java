/*
 * Holds final references to the six views of one layout so activity code can reach the search
 * field, the two icons, the list, the empty-result text and the StkEvent1Container without
 * lookups. ActivitySearchAlbumBindingImpl finds each view and passes it in through the protected
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_search_album.xml: one field per id, in the ids' alphabetical order.
 */
public abstract class ActivitySearchAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final EditText etSearchAlbum;

    @NonNull
    public final ImageView ivSearchAlbumBack;

    @NonNull
    public final ImageView ivSearchAlbumStart;

    @NonNull
    public final RecyclerView rvAlbumList;

    @NonNull
    public final TextView tvSearchAlbumNoData;

    /**
     * Parameters follow slots 1 to 6 of the subclass's bindings array. ivSearchAlbumBack and
     * ivSearchAlbumStart are both ImageViews, so passing them the other way round still compiles
     * but wires each field to the other icon.
     */
    protected ActivitySearchAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            EditText etSearchAlbum,
            ImageView ivSearchAlbumBack,
            ImageView ivSearchAlbumStart,
            RecyclerView rvAlbumList,
            TextView tvSearchAlbumNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etSearchAlbum = etSearchAlbum;
        this.ivSearchAlbumBack = ivSearchAlbumBack;
        this.ivSearchAlbumStart = ivSearchAlbumStart;
        this.rvAlbumList = rvAlbumList;
        this.tvSearchAlbumNoData = tvSearchAlbumNoData;
    }
}
