/*
 * Keeps two ImageView references as final fields set once by a subclass; since both parameters
 * share a type, their order alone ties each view to its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_look_image.xml: fields named after the ids.
 */
public abstract class ActivityLookImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewTouch;

    @NonNull
    public final ImageView ivLookImageBack;

    protected ActivityLookImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewTouch,
            ImageView ivLookImageBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewTouch = imageViewTouch;
        this.ivLookImageBack = ivLookImageBack;
    }
}
