// Stand-in for SmartRefreshLayout 1.x (not served): a layout holding one content view that
// refreshes on a pull-down past the header height or on autoRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int headerHeight;
    private RefreshHeader header;
    private OnRefreshListener onRefreshListener;
    private boolean enableLoadmore = true;
    private boolean enableOverScrollDrag = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float pulled;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            moveTo(0);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.removeCallbacks(finishRunnable);
        if (delayed <= 0) {
            finishRunnable.run();
        } else {
            handler.postDelayed(finishRunnable, delayed);
        }
        return this;
    }

    private void startRefresh() {
        if (header == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
        handler.removeCallbacks(finishRunnable);
        refreshing = true;
        moveTo(headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    /** Shifts the content by offset (down when positive) and shows the header over the gap. */
    private void moveTo(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            View view = header.getView();
            view.setVisibility(offset > 0 ? VISIBLE : GONE);
            view.setTranslationY(Math.min(offset, headerHeight) - headerHeight);
            header.onRefreshing(refreshing);
            header.onPulling(offset / headerHeight);
        }
    }

    private boolean canPull(float dy) {
        View content = content();
        if (refreshing || content == null) {
            return false;
        }
        if (dy > 0) {
            return !content.canScrollVertically(-1);
        }
        return (enableOverScrollDrag || enableLoadmore) && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    pulled = dy > 0 ? dy / 2 : Math.max(dy / 2, -headerHeight);
                    moveTo(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= headerHeight) {
                        startRefresh();
                    } else {
                        moveTo(0);
                    }
                    pulled = 0;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
