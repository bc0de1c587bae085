// Stand-in for the maker's framework view stark.common.basic.view.container.StkRecycleView (not
// served by the registries): a plain RecyclerView usable from layouts.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class StkRecycleView extends RecyclerView {
    public StkRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
