// Stand-in for the bottomtrackviewlib track view library (not served by the registries): the track under a video, holding the clip track.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import trackview.ClipTrackListener;

public class BottomTrackView extends FrameLayout {
    private final ClipVideoTrackView mClipVideoTrackView;

    public BottomTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClipVideoTrackView = new ClipVideoTrackView(context);
        addView(mClipVideoTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The operation mode is the only one here.
     */
    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    /**
     * Clipping is the only mode here.
     */
    public void setMode(TrackModel.ClipMode mode) {
    }

    /**
     * Shows a video of duration ms with the sliders at startTime and endTime. This plain track
     * draws no frames, so the path, the clip flag and the speed change nothing.
     */
    public void a(String videoPath, long duration, boolean clip, long startTime, long endTime, float speed) {
        mClipVideoTrackView.setRange(duration, startTime, endTime);
    }

    public void setClipVideoListener(ClipTrackListener listener) {
        mClipVideoTrackView.mListener = listener;
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return mClipVideoTrackView;
    }
}
