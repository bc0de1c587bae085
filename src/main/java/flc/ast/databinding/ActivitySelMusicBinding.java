/*
 * Holds final references to the four views of the activity_sel_music layout: a back ImageView, a
 * StkEvent1Container, a RecyclerView and an empty-state TextView. ActivitySelMusicBindingImpl
 * finds them and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_sel_music.xml: one field per id, in the ids' alphabetical order.
 */
public abstract class ActivitySelMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final StkEvent1Container eventContainer;

    @NonNull
    public final RecyclerView musicList;

    @NonNull
    public final TextView noDataText;

    /**
     * Argument order follows slots 1 to 4 of the subclass, sorted by id name. Changing it requires
     * changing the casts there too.
     */
    protected ActivitySelMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton,
            StkEvent1Container eventContainer,
            RecyclerView musicList,
            TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.eventContainer = eventContainer;
        this.musicList = musicList;
        this.noDataText = noDataText;
    }
}
