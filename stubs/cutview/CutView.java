// Stand-in for the crop overlay view library (not served by the registries): a crop frame over the video, dragged by its corners.
package cutview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lies over the video's parent; the margins mark out the picture (the rect) and the frame is
 * dragged inside it. getCutArr against getRectWidth/getRectHeight gives the frame as a part of the
 * picture.
 */
public class CutView extends View {
    private static final int MIN_SIZE = 50;
    private final Paint mPaint = new Paint();
    private final int[] mMargin = new int[4];
    /**
     * The frame's left, top, right, bottom in view pixels.
     */
    private final float[] mCut = new float[4];
    /**
     * The dragged corner: index of its x (0 or 2) and its y (1 or 3) in mCut.
     */
    private int mX, mY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    /**
     * Makes the rect the part of this view within these distances in pixels from its left, top,
     * right and bottom, and the frame the whole rect.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        mMargin[0] = left;
        mMargin[1] = top;
        mMargin[2] = right;
        mMargin[3] = bottom;
        resetFrame();
    }

    private void resetFrame() {
        mCut[0] = mMargin[0];
        mCut[1] = mMargin[1];
        mCut[2] = getWidth() - mMargin[2];
        mCut[3] = getHeight() - mMargin[3];
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        resetFrame();
    }

    /**
     * @return the frame's left, top, right, bottom in pixels from the rect's top left corner
     */
    public float[] getCutArr() {
        return new float[]{mCut[0] - mMargin[0], mCut[1] - mMargin[1], mCut[2] - mMargin[0], mCut[3] - mMargin[1]};
    }

    public int getRectWidth() {
        return getWidth() - mMargin[0] - mMargin[2];
    }

    public int getRectHeight() {
        return getHeight() - mMargin[1] - mMargin[3];
    }

    /**
     * A touch takes the nearest corner of the frame and drags it within the rect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = Math.abs(x - mCut[0]) < Math.abs(x - mCut[2]) ? 0 : 2;
            mY = Math.abs(y - mCut[1]) < Math.abs(y - mCut[3]) ? 1 : 3;
        }
        mCut[mX] = mX == 0 ? Math.max(mMargin[0], Math.min(x, mCut[2] - MIN_SIZE)) : Math.min(getWidth() - mMargin[2], Math.max(x, mCut[0] + MIN_SIZE));
        mCut[mY] = mY == 1 ? Math.max(mMargin[1], Math.min(y, mCut[3] - MIN_SIZE)) : Math.min(getHeight() - mMargin[3], Math.max(y, mCut[1] + MIN_SIZE));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mCut[0], mCut[1], mCut[2], mCut[3], mPaint);
    }
}
