/*
 * Holds final references to the eight views of the activity_video_cut layout: three ImageViews, a
 * BottomTrackView, three TextViews and a VideoView. ActivityVideoCutBindingImpl locates them and
 * passes them through the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;

/**
 * Views of activity_video_cut.xml: fields named after the ids.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVideoCutSave;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final BottomTrackView trackView;

    @NonNull
    public final TextView tvVideoCutEnd;

    @NonNull
    public final TextView tvVideoCutStart;

    @NonNull
    public final TextView tvVideoCutTime;

    @NonNull
    public final VideoView vvPreView;

    /**
     * Arguments follow slots 1 to 8 in the subclass. The three ImageViews share a type, and so do
     * tvVideoCutEnd, tvVideoCutStart and tvVideoCutTime. Reordering within either group still
     * compiles but shows each value in the wrong view.
     */
    protected ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivVideoCutSave,
            ImageView ivVideoPlay,
            BottomTrackView trackView,
            TextView tvVideoCutEnd,
            TextView tvVideoCutStart,
            TextView tvVideoCutTime,
            VideoView vvPreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivVideoCutSave = ivVideoCutSave;
        this.ivVideoPlay = ivVideoPlay;
        this.trackView = trackView;
        this.tvVideoCutEnd = tvVideoCutEnd;
        this.tvVideoCutStart = tvVideoCutStart;
        this.tvVideoCutTime = tvVideoCutTime;
        this.vvPreView = vvPreView;
    }
}
