// Stands in for com.adrian.circleprogressbarlib.CircleProgressLinearLayout (circleprogressbarlib, not served): a LinearLayout ringed by a progress circle that fills while it is held down.
package com.adrian.circleprogressbarlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Holding the view down fills the ring from mProgress to mMax in {@link #PRESS_DURATION_MS} (whole
 * ring): onPressStart on touch, onPressProcess for each step, onPressEnd once the ring is full.
 * Letting go earlier reports onPressInterrupt with the progress reached and empties the ring. A full
 * ring stays full until the caller sets mProgress again. Without a press listener it only shows
 * mProgress out of mMax (the splash countdown).
 */
public class CircleProgressLinearLayout extends LinearLayout {

    public interface OnPressedListener {
        void onPressStart();

        void onPressInterrupt(int progress);

        void onPressEnd();

        void onPressProcess(int progress);
    }

    static final long PRESS_DURATION_MS = 1500;
    private static final long TICK_MS = 16;

    private int mMax = 100;
    private int mProgress = 0;
    private OnPressedListener mOnPressedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pressTick = this::onPressTick;
    private boolean pressing;
    private long pressStart;
    private int pressFrom;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public CircleProgressLinearLayout(Context context) {
        this(context, null);
    }

    public CircleProgressLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#00C3D2"));
    }

    public int getMMax() {
        return mMax;
    }

    public void setMMax(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getMProgress() {
        return mProgress;
    }

    public void setMProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setMOnPressedListener(OnPressedListener listener) {
        mOnPressedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnPressedListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releasePress();
                return true;
            default:
                return true;
        }
    }

    private void startPress() {
        if (mProgress >= mMax || pressing) {
            return;
        }
        pressing = true;
        pressStart = SystemClock.uptimeMillis();
        pressFrom = mProgress;
        mOnPressedListener.onPressStart();
        handler.postDelayed(pressTick, TICK_MS);
    }

    /** Moves the ring on by the time held, at mMax per PRESS_DURATION_MS. */
    private void onPressTick() {
        if (!pressing) {
            return;
        }
        long held = SystemClock.uptimeMillis() - pressStart;
        int value = (int) Math.min(mMax, pressFrom + held * mMax / PRESS_DURATION_MS);
        if (value != mProgress) {
            setMProgress(value);
            mOnPressedListener.onPressProcess(value);
        }
        if (value >= mMax) {
            pressing = false;
            mOnPressedListener.onPressEnd();
        } else {
            handler.postDelayed(pressTick, TICK_MS);
        }
    }

    private void releasePress() {
        if (!pressing) {
            return;
        }
        pressing = false;
        handler.removeCallbacks(pressTick);
        int reached = mProgress;
        setMProgress(0);
        mOnPressedListener.onPressInterrupt(reached);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        ring.set(left, top, left + size, top + size);
        canvas.drawArc(ring, 0, 360, false, trackPaint);
        canvas.drawArc(ring, -90, 360f * mProgress / mMax, false, progressPaint);
    }
}
