/*
 * TextSwitcher that cycles through a string array on a main-looper Handler, changing the line with
 * a vertical slide. setResources shows the first line without animation and resets the position.
 * setTextStillTime marks the loop as started and schedules it, and attach and detach resume and
 * cancel the timer. start() clears any pending tick before posting, so at most one chain runs.
 */
package com.example.cjn.myapplication.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.cjn.myapplication.R;

/**
 * Text ticker: shows the lines of setResources in turn, each for setTextStillTime milliseconds,
 * the new line sliding in from below. The loop runs while the view is attached.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private String[] resources;
    private long stillTime = 3000;
    private int index = 0;
    /**
     * The loop is not scheduled until setTextStillTime has been called at least once, even while
     * attached.
     */
    private boolean started = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start; with three lines the index runs 1, 2, 0, 1.
            index = (index + 1) % resources.length;
            setText(resources[index]);
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        super(context);
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The factory must be set before any text, since the switcher builds its two TextViews
        // from makeView.
        setFactory(this);
        // The new line moves up from one full height below into place, and the old one moves up by
        // its full height, both over 300 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c333333));
        return textView;
    }

    //设置轮播的文字
    public void setResources(String[] res) {
        this.resources = res;
        index = 0;
        if (resources != null && resources.length > 0) {
            // Shown at once, without the slide animation.
            setCurrentText(resources[0]);
        }
    }

    //设置每条停留的时间并开始轮播
    public void setTextStillTime(long time) {
        this.stillTime = time;
        started = true;
        start();
    }

    private void start() {
        handler.removeCallbacks(next);
        // Zero or one line leaves the view still; nothing rotates.
        if (started && resources != null && resources.length > 1) {
            handler.postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after reattachment from the current index, waiting a full interval first.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
