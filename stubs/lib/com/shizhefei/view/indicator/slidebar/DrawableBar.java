// Stand-in for the indicator library's DrawableBar (not served): the drawable that
// FixedIndicatorView draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableBar {

    private final Drawable drawable;
    private final int defaultHeight;

    public DrawableBar(Context context, int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
        defaultHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /** The bar's width under a tab of tabWidth: the drawable's own width, else the tab's. */
    public int getWidth(int tabWidth) {
        int width = drawable.getIntrinsicWidth();
        return width > 0 && width < tabWidth ? width : tabWidth;
    }

    public int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : defaultHeight;
    }
}
