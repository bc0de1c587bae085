/*
 * Exposes the six views of the activity_search_file layout as final fields: a search EditText, a
 * RecyclerView, an empty-state TextView, two ImageViews and a StkEvent1Container.
 * ActivitySearchFileBindingImpl supplies them through the protected constructor.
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
 * Views of activity_search_file.xml: one field per id, in the ids' alphabetical order.
 */
public abstract class ActivitySearchFileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final StkEvent1Container eventContainer;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final RecyclerView recycleList;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView startButton;

    /**
     * Parameters must arrive in the subclass's slot order 1 to 6. backButton and startButton are
     * both ImageViews, so a swapped call still compiles but binds the wrong button to each field.
     */
    protected ActivitySearchFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton,
            StkEvent1Container eventContainer,
            TextView noDataText,
            RecyclerView recycleList,
            EditText searchEdit,
            ImageView startButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.eventContainer = eventContainer;
        this.noDataText = noDataText;
        this.recycleList = recycleList;
        this.searchEdit = searchEdit;
        this.startButton = startButton;
    }
}
