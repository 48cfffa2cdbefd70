// Stand-in for the indicator library's FixedIndicatorView (not served): a row of equal-width
// tabs; the selected one takes the transition listener's selected style and the bar under it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * setTabs makes the given views equal-weight children of a horizontal row. setCurrentItem marks
 * the tab at that index selected and hands every tab to the transition listener. onPageScrolled
 * only moves a fractional bar position. dispatchDraw turns that position into bounds for the bar
 * drawable along the bottom edge, centred under a tab and slid by the fraction of its width.
 */
public class FixedIndicatorView extends LinearLayout {

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private OnTransitionTextListener transitionListener;
    private DrawableBar scrollBar;
    private OnItemSelectListener onItemSelectListener;
    private int currentItem;
    private float barPosition;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        setCurrentItem(currentItem);
    }

    public void setScrollBar(DrawableBar bar) {
        scrollBar = bar;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    /** Replaces the tabs; a tap on one reports its position to the item select listener. */
    public void setTabs(View[] tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(position);
                    }
                }
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(Math.min(currentItem, Math.max(tabs.length - 1, 0)));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        barPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i == position);
            }
        }
        invalidate();
    }

    /** Moves the bar while the pages scroll (position plus the fraction toward the next page). */
    public void onPageScrolled(int position, float offset) {
        barPosition = position + offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || scrollBar.getDrawable() == null || getChildCount() == 0) {
            return;
        }
        int index = Math.min((int) barPosition, getChildCount() - 1);
        View tab = getChildAt(index);
        float left = tab.getLeft() + (barPosition - index) * tab.getWidth();
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight();
        int x = (int) (left + (tab.getWidth() - width) / 2f);
        Drawable drawable = scrollBar.getDrawable();
        drawable.setBounds(x, getHeight() - height, x + width, getHeight());
        drawable.draw(canvas);
    }
}
