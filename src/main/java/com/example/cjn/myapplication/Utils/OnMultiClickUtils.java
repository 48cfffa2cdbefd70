package com.example.cjn.myapplication.Utils;

import android.content.Context;

/**
 * Guards against double taps: false for a tap that comes within 1000 ms of the last accepted one.
 */
public class OnMultiClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    //初值让第一次点击总能通过
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isMultiClickClick(Context context) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
