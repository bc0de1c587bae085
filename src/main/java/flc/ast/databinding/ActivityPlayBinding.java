/*
 * Holds an ImageView and a VideoView as final fields, assigned once by the constructor after
 * ViewDataBinding receives the root and a local field count that the subclass sets to 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_play.xml: fields named after the ids.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayBack;

    @NonNull
    public final VideoView videoView;

    protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlayBack,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayBack = ivPlayBack;
        this.videoView = videoView;
    }
}
