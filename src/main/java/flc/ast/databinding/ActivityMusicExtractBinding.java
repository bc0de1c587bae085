/*
 * Declares nine views as final, non-null public fields, among them a BottomTrackView and a
 * VideoView from outside the platform widgets. A subclass looks each view up by id, casts it and
 * passes it to the constructor in field order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_music_extract.xml: fields named after the ids.
 */
public abstract class ActivityMusicExtractBinding extends ViewDataBinding {
    @NonNull
    public final BottomTrackView clipTrackView;

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final ImageView ivMusicExtractBack;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvMusicExtractStart;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final VideoView videoView;

    /**
     * Four TextView and two ImageView parameters share types, so reordering them at the call site
     * compiles but mixes up the views.
     */
    protected ActivityMusicExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomTrackView clipTrackView,
            StkEvent1Container event1Container,
            ImageView ivMusicExtractBack,
            ImageView ivVideoPlay,
            TextView tvEndTime,
            TextView tvMusicExtractStart,
            TextView tvPlayTime,
            TextView tvStartTime,
            VideoView videoView) {
        // The field count goes to ViewDataBinding for observable fields; the subclass passes 0, so
        // the base tracks none.
        super(_bindingComponent, _root, _localFieldCount);
        this.clipTrackView = clipTrackView;
        this.event1Container = event1Container;
        this.ivMusicExtractBack = ivMusicExtractBack;
        this.ivVideoPlay = ivVideoPlay;
        this.tvEndTime = tvEndTime;
        this.tvMusicExtractStart = tvMusicExtractStart;
        this.tvPlayTime = tvPlayTime;
        this.tvStartTime = tvStartTime;
        this.videoView = videoView;
    }
}
