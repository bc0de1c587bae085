// Stand-in for the bottomtrackviewlib track view library (not served by the registries): the clip track, a left and a right slider over the video's length.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import trackview.ClipTrackListener;

public class ClipVideoTrackView extends View {
    private final Paint mPaint = new Paint();
    private int mBorderColor = Color.WHITE;
    /**
     * In ms: the video's length and the two sliders.
     */
    private long mDuration, mStart, mEnd;
    private boolean mLeftTouched;
    ClipTrackListener mListener;

    public ClipVideoTrackView(Context context) {
        super(context);
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    void setRange(long duration, long start, long end) {
        mDuration = duration;
        mStart = start;
        mEnd = end;
        invalidate();
    }

    /**
     * Moves the left slider to timeMs (not past the right one) and tells the listener.
     */
    public void moveLeftSlider(long timeMs) {
        mStart = Math.max(0, Math.min(timeMs, mEnd));
        invalidate();
        if (mListener != null) mListener.clipLeftSliderChange(mDuration, mStart, mEnd, mStart, mDuration - mEnd);
    }

    /**
     * Moves the right slider to timeMs (not before the left one) and tells the listener.
     */
    public void moveRightSlider(long timeMs) {
        mEnd = Math.min(mDuration, Math.max(timeMs, mStart));
        invalidate();
        if (mListener != null) mListener.clipRightSliderChange(mDuration, mStart, mEnd, mStart, mDuration - mEnd);
    }

    /**
     * A touch takes the nearer slider and drags it along.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || mDuration == 0) return false;
        long time = (long) (event.getX() / getWidth() * mDuration);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLeftTouched = time < mStart || Math.abs(time - mStart) < Math.abs(time - mEnd);
        }
        if (mLeftTouched) moveLeftSlider(time);
        else moveRightSlider(time);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDuration == 0) return;
        float left = getWidth() * mStart / (float) mDuration;
        float right = getWidth() * mEnd / (float) mDuration;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(mBorderColor);
        canvas.drawRect(left, 0, left + 16, getHeight(), mPaint);
        canvas.drawRect(right - 16, 0, right, getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        canvas.drawRect(left, 3, right, getHeight() - 3, mPaint);
    }
}
