/*
 * Gives activity code final, typed references to the eleven views of one layout, so no
 * findViewById lookups are needed after construction. ActivityConvVideoBindingImpl finds and casts
 * each view and hands them in through the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_conv_video.xml, each field named by its id.
 */
public abstract class ActivityConvVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivConvVideoBack;

    @NonNull
    public final ImageView ivConvVideoSave;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final TextView tvConvVideo3gp;

    @NonNull
    public final TextView tvConvVideoAvi;

    @NonNull
    public final TextView tvConvVideoMkv;

    @NonNull
    public final TextView tvConvVideoMov;

    @NonNull
    public final TextView tvConvVideoMp4;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final VideoView videoView;

    /**
     * Views arrive in alphabetical id order after the three base arguments; the subclass casts its
     * slots in this same order, so an added or renamed id must change both lists.
     */
    protected ActivityConvVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            ImageView ivConvVideoBack,
            ImageView ivConvVideoSave,
            ImageView ivVideoPlay,
            TextView tvConvVideo3gp,
            TextView tvConvVideoAvi,
            TextView tvConvVideoMkv,
            TextView tvConvVideoMov,
            TextView tvConvVideoMp4,
            TextView tvVideoTime,
            VideoView videoView) {
        // A local field count of 0 from the subclass means the base class keeps no observers for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivConvVideoBack = ivConvVideoBack;
        this.ivConvVideoSave = ivConvVideoSave;
        this.ivVideoPlay = ivVideoPlay;
        this.tvConvVideo3gp = tvConvVideo3gp;
        this.tvConvVideoAvi = tvConvVideoAvi;
        this.tvConvVideoMkv = tvConvVideoMkv;
        this.tvConvVideoMov = tvConvVideoMov;
        this.tvConvVideoMp4 = tvConvVideoMp4;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
