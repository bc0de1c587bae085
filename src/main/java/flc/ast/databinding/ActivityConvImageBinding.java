package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_conv_image.xml: letter fields a..h follow the ids' alphabetical order.
 */
public abstract class ActivityConvImageBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    protected ActivityConvImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container a,
            ImageView b,
            ImageView c,
            ImageView d,
            TextView e,
            TextView f,
            TextView g,
            TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
