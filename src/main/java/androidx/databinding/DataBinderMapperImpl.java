package androidx.databinding;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;

/**
 * Layout-to-binding mapping for the app. Each layout res/layout/a_b_c.xml has its binding in
 * flc.ast.databinding.ABCBindingImpl, so the class is found from the layout's resource name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String layoutName = view.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder("flc.ast.databinding.");
        for (String part : layoutName.split("_")) {
            className.append(StringUtils.upperFirstLetter(part));
        }
        className.append("BindingImpl");
        try {
            return (ViewDataBinding) Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + layoutName, e);
        }
    }
}
