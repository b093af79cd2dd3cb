// Stands in for com.contrarywind.view.WheelView (contrarywind wheelview, not served): a vertical wheel of items; the one in the middle is the selected one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Dragging turns the wheel; on release it settles on the nearest item. A tap on a row above or
 * below the middle turns that row to the middle. Each settled choice goes to the
 * OnItemSelectedListener; setting currentItem from code does not.
 */
public class WheelView extends View {

    /** The items a wheel shows. */
    public interface WheelAdapter<T> {
        int getItemsCount();

        T getItem(int index);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private boolean alphaGradient = false;
    private int currentItem = 0;
    /** Pixels the wheel is turned past currentItem while dragged (positive = towards later items). */
    private float dragOffset = 0f;
    private float downY, lastY;
    private boolean dragging;
    private final int touchSlop;
    private final float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Rows are a fixed 44 dp tall here, while the library works out the row height from the
        // text height and its line spacing multiplier.
        itemHeight = 44 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
        dividerPaint.setStrokeWidth(density);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** An even count is made odd so one row sits in the middle. */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    /** Fades the rows away from the middle. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        dragOffset = 0f;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = normalize(index);
        dragOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item at index, wrapped on a cyclic wheel; -1 past the ends of a plain one. */
    private int itemAt(int index) {
        int n = count();
        if (n == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % n) + n) % n;
        }
        return index < 0 || index >= n ? -1 : index;
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count() == 0) {
            return;
        }
        int shift = (int) Math.floor(dragOffset / itemHeight);
        float rest = dragOffset - shift * itemHeight;
        int half = itemsVisibleCount / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int row = -half; row <= half; row++) {
            int item = itemAt(currentItem + shift + row);
            if (item < 0) {
                continue;
            }
            // Rows are drawn flat and evenly spaced here, while the library draws them on a
            // curved, drum-like surface.
            float y = centerY + row * itemHeight - rest;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean middle = distance < 0.5f;
            textPaint.setColor(middle ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            if (alphaGradient) {
                textPaint.setAlpha((int) (255 * Math.max(0.1f, 1f - distance / half)));
            }
            Object value = adapter.getItem(item);
            canvas.drawText(String.valueOf(value), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += lastY - event.getY();
                    if (!cyclic) {
                        float min = -currentItem * itemHeight;
                        float max = (count() - 1 - currentItem) * itemHeight;
                        dragOffset = Math.max(min, Math.min(dragOffset, max));
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // A release settles on the nearest row with no fling, while the library's wheel first
            // keeps turning at the speed of the swipe and then settles.
            case MotionEvent.ACTION_UP:
                int rows = dragging
                        ? Math.round(dragOffset / itemHeight)
                        : Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                settle(currentItem + rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(currentItem + Math.round(dragOffset / itemHeight));
                return true;
            default:
                return true;
        }
    }

    private void settle(int index) {
        dragging = false;
        int item = itemAt(index);
        if (item < 0) {
            item = normalize(index);
        }
        currentItem = item;
        dragOffset = 0f;
        invalidate();
        // The listener hears at once, inside the touch event, and the wheel jumps straight to the
        // row, while the library first scrolls smoothly into place and then reports the choice
        // through a posted message.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
