/*
 * Holds final references to the six views of the activity_video_speed layout: three ImageViews, a
 * RecyclerView, a time TextView and a VideoView. Each is assigned once in the constructor from the
 * views the subclass finds.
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
 * Views of activity_video_speed.xml: fields named after the ids.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ImageView ivVideoSpeedBack;

    @NonNull
    public final ImageView ivVideoSpeedSave;

    @NonNull
    public final RecyclerView rvSpeedList;

    @NonNull
    public final TextView tvVideoSpeedTime;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the slot order used when this class is built. ivVideoPlay,
     * ivVideoSpeedBack and ivVideoSpeedSave are all ImageViews, so swapping them compiles but
     * wires the wrong icons.
     */
    protected ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivVideoPlay,
            ImageView ivVideoSpeedBack,
            ImageView ivVideoSpeedSave,
            RecyclerView rvSpeedList,
            TextView tvVideoSpeedTime,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoSpeedBack = ivVideoSpeedBack;
        this.ivVideoSpeedSave = ivVideoSpeedSave;
        this.rvSpeedList = rvSpeedList;
        this.tvVideoSpeedTime = tvVideoSpeedTime;
        this.videoView = videoView;
    }
}
