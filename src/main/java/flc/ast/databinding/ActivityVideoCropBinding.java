/*
 * Holds final references to the seven views of the activity_video_crop layout: two image buttons
 * plus a play icon, a RecyclerView, a CutView, a time TextView and a VideoView.
 * ActivityVideoCropBindingImpl supplies them in slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cutview.CutView;

/**
 * Views of activity_video_crop.xml: fields named after the ids.
 */
public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView cropList;

    @NonNull
    public final CutView cutView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameters line up with slots 1 to 7 of the subclass. backButton, playButton and saveButton
     * are all ImageViews, so reordering them compiles but mixes up the three buttons.
     */
    protected ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton,
            RecyclerView cropList,
            CutView cutView,
            ImageView playButton,
            ImageView saveButton,
            TextView timeText,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cropList = cropList;
        this.cutView = cutView;
        this.playButton = playButton;
        this.saveButton = saveButton;
        this.timeText = timeText;
        this.videoView = videoView;
    }
}
