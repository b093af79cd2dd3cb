// Stands in for com.scwang.smart.refresh.layout.SmartRefreshLayout (the served refresh-layout-kernel 2.1.0 is built on the old support library and Material, which are not on this class path): a layout that refreshes its content when pulled down and loads more when pulled up or scrolled to the end.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The content is the child view. Pulling it down further than {@link #TRIGGER_DP} while it cannot
 * scroll up starts a refresh; pulling it up while it cannot scroll down, or (with auto load-more)
 * scrolling it to its end, starts a load-more. Listeners are told on the main thread; the state
 * lasts until the matching finish call. With no more data, load-more does not start until
 * setNoMoreData(false) or resetNoMoreData(). Refresh, load-more and auto load-more are on until
 * switched off. A ring at the top (refresh) or bottom (load-more) shows the running state.
 */
public class SmartRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout refreshLayout);
    }

    static final int TRIGGER_DP = 60;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private float pull;
    private boolean pulling;
    private final int touchSlop;
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#00C3D2"));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** Starts a refresh as if pulled; false when refresh is off or one is running. */
    public boolean autoRefresh() {
        return startRefresh();
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** Ends the refresh; success tells whether it got its data (nothing differs here). */
    public void finishRefresh(boolean success) {
        refreshing = false;
        invalidate();
    }

    public void finishRefreshWithNoMoreData() {
        finishRefresh(true);
        setNoMoreData(true);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        loading = false;
        invalidate();
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        invalidate();
        handler.post(() -> {
            if (refreshing && onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing) {
            return false;
        }
        loading = true;
        invalidate();
        handler.post(() -> {
            if (loading && onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == content()) {
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    startLoadMore();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && enableRefresh && !refreshing && !content.canScrollVertically(-1)
                        || dy < -touchSlop && enableLoadMore && !noMoreData && !loading
                        && !content.canScrollVertically(1)) {
                    pulling = true;
                    downY = event.getY();
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pulling = true;
                pull = (event.getY() - downY) / 2;
                content.setTranslationY(pull);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float trigger = TRIGGER_DP * density;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pull >= trigger) {
                        startRefresh();
                    } else if (pull <= -trigger) {
                        startLoadMore();
                    }
                }
                pull = 0;
                pulling = false;
                content.setTranslationY(0);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float r = 10 * density;
        float cx = getWidth() / 2f;
        float trigger = TRIGGER_DP * density;
        if (refreshing || pull > 0) {
            float sweep = refreshing ? 300 : 300 * Math.min(1f, pull / trigger);
            ring.set(cx - r, 2 * r - r, cx + r, 2 * r + r);
            canvas.drawArc(ring, -90, sweep, false, ringPaint);
        }
        if (loading || pull < 0) {
            float sweep = loading ? 300 : 300 * Math.min(1f, -pull / trigger);
            float cy = getHeight() - 2 * r;
            ring.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(ring, -90, sweep, false, ringPaint);
        }
    }
}
