package com.example.cjn.myapplication.View;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: on every layout of the content view it compares
 * the visible part of the window with the root view's height; a gap taller than a keyboard's
 * least height means the keyboard is shown. Only changes are reported.
 */
public class KeyBoardShowListener {

    private Activity activity;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    public final void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View parentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private boolean alreadyOpen = false;
            //键盘的最小高度
            private final int keyboardDp = 148;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                int keyboardPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, keyboardDp,
                        parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= keyboardPx;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);
            }
        });
    }
}
