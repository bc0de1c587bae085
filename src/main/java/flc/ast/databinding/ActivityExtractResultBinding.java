package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_extract_result.xml: letter fields a..h follow the ids' alphabetical order.
 */
public abstract class ActivityExtractResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final SeekBar e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    protected ActivityExtractResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            ImageView b,
            ImageView c,
            ImageView d,
            SeekBar e,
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
