// Stand-in for the maker's framework class stark.common.basic.adaptermutil.StkProviderMultiAdapter
// (not served by the registries): BRVAH's provider adapter where each data item is drawn by the
// adapter's own provider and a null item by its StkSingleSpanProvider (a spacer).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    /** view type of the adapter's own (non-spacer) provider */
    private int dataType;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            dataType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkSingleSpanProvider.TYPE : dataType;
    }

    /**
     * The data items, without spacers.
     */
    public List<T> getValidData() {
        List<T> list = new ArrayList<>();
        for (T t : getData()) {
            if (t != null) list.add(t);
        }
        return list;
    }
}
