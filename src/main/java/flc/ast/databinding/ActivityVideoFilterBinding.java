/*
 * Holds final references to the six views of the activity_video_filter layout: three ImageViews, a
 * RecyclerView, a time TextView and a VideoView. ActivityVideoFilterBindingImpl fills them in slot
 * order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_video_filter.xml: fields named after the ids.
 */
public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoFilterBack;

    @NonNull
    public final ImageView ivVideoFilterSave;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final RecyclerView rvFilterList;

    @NonNull
    public final TextView tvVideoFilterTime;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameters map to slots 1 to 6 of the subclass. The three ImageViews come first and share a
     * type, so a reordered call compiles but attaches the wrong icon to each field.
     */
    protected ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivVideoFilterBack,
            ImageView ivVideoFilterSave,
            ImageView ivVideoPlay,
            RecyclerView rvFilterList,
            TextView tvVideoFilterTime,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoFilterBack = ivVideoFilterBack;
        this.ivVideoFilterSave = ivVideoFilterSave;
        this.ivVideoPlay = ivVideoPlay;
        this.rvFilterList = rvFilterList;
        this.tvVideoFilterTime = tvVideoFilterTime;
        this.videoView = videoView;
    }
}
