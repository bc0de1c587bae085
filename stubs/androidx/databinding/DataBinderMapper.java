// Stand-in for the androidx.databinding runtime (not served by the registries): turns an inflated
// layout into its generated binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
