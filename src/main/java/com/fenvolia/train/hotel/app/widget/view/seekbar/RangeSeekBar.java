/*
 * Draws and drives two thumbs whose values are stored as progress on the two SeekBar objects. Each
 * value maps linearly to an x position along a track inset by padding and one thumb radius.
 * setProgress and setRange clamp and order the pair before redrawing. A touch picks the nearer
 * thumb on down and moves it with each event without letting it pass the other thumb. Up or cancel
 * clears the pick, which hides the indicator text. Listener range calls carry true only for drags.
 */
package com.fenvolia.train.hotel.app.widget.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs picking a range [left, right] inside [min, max]. Dragging a thumb reports
 * the range to the {@link OnRangeChangedListener}; each thumb's indicator text is drawn above it.
 */
public class RangeSeekBar extends View {
    /**
     * Each thumb keeps this view as its owner, so setting its indicator text redraws the bar.
     */
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    /**
     * If setRange gives a max below min, clamp returns min for every value, and xOf puts both
     * thumbs at the track start.
     */
    private float min = 0f;
    private float max = 100f;
    private OnRangeChangedListener listener;
    /**
     * The thumb being dragged, or null between gestures; only this thumb shows its indicator text.
     */
    private SeekBar touching;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // The right thumb starts at max, so the first range covers the whole bar; the left starts
        // at 0, the default min.
        rightSeekBar.progress = max;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current values into the new bounds and reports them. Narrowing 0..100 to
        // 20..60 moves thumbs at 10 and 90 to 20 and 60.
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    /**
     * Accepts the two values in either order; the smaller goes to the left thumb, and the listener
     * gets false because no drag caused it.
     */
    public void setProgress(float left, float right) {
        float l = clamp(Math.min(left, right));
        float r = clamp(Math.max(left, right));
        leftSeekBar.progress = l;
        rightSeekBar.progress = r;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, l, r, false);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        // At least 1, so valueOf does not divide by zero while the view has no width yet.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius());
    }

    private float xOf(float value) {
        float span = max - min;
        // A zero or negative span puts every value at the track start instead of dividing by it.
        return trackStart() + (span <= 0 ? 0 : (value - min) / span * trackWidth());
    }

    private float valueOf(float x) {
        // Inverse of xOf, clamped. With min 0, max 100, trackStart 30 and width 200, x 130 gives
        // (130 - 30) / 200 * 100 = 50.
        return clamp(min + (x - trackStart()) / trackWidth() * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 48dp plus vertical padding; resolveSize lets an exact parent size, or a smaller
        // at-most one, win.
        int h = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits one thumb radius plus 2dp above the bottom padding, leaving the space
        // above it for the indicator text.
        float cy = getHeight() - getPaddingBottom() - thumbRadius() - 2 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, paint);
        float lx = xOf(leftSeekBar.progress);
        float rx = xOf(rightSeekBar.progress);
        paint.setColor(Color.parseColor("#007AFF"));
        // The segment between the thumbs is drawn over the full track.
        canvas.drawLine(lx, cy, rx, cy, paint);
        drawThumb(canvas, leftSeekBar, lx, cy);
        drawThumb(canvas, rightSeekBar, rx, cy);
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float x, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#007AFF"));
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        // Text is drawn only for the thumb under the finger, and only once text has been set.
        if (bar == touching && bar.getIndicatorText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(bar.getIndicatorText(), x, cy - thumbRadius() - 6 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float lx = xOf(leftSeekBar.progress);
                float rx = xOf(rightSeekBar.progress);
                // On a tie, including both thumbs at the same x, a touch left of both takes the
                // left thumb and one right of both takes the right. Otherwise the left is taken
                // only when it sits at max, where the right could not move; else the right.
                if (Math.abs(x - lx) == Math.abs(x - rx)) {
                    touching = x < lx ? leftSeekBar : (x > rx ? rightSeekBar : (leftSeekBar.progress >= max ? leftSeekBar : rightSeekBar));
                } else {
                    touching = Math.abs(x - lx) < Math.abs(x - rx) ? leftSeekBar : rightSeekBar;
                }
                // Keeps a scrolling parent from taking over the drag once a thumb is picked.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touching == leftSeekBar);
                // The picked thumb jumps to the touch point on down, not only on move.
                move(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (touching != null) move(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null) {
                    boolean isLeft = touching == leftSeekBar;
                    // Cleared before invalidate, so the redraw drops the indicator text.
                    touching = null;
                    invalidate();
                    if (listener != null) listener.onStopTrackingTouch(this, isLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        float v = valueOf(x);
        if (touching == leftSeekBar) {
            // Each thumb stops at the other's value, so left never exceeds right; dragging the
            // left past the right leaves both equal rather than swapping them.
            leftSeekBar.progress = Math.min(v, rightSeekBar.progress);
        } else {
            rightSeekBar.progress = Math.max(v, leftSeekBar.progress);
        }
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
    }
}
