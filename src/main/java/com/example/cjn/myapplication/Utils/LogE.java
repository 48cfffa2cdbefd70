package com.example.cjn.myapplication.Utils;

import android.util.Log;

/**
 * Log output. Log.e cuts a message at about 4000 characters, so long text (whole replies) is
 * written in pieces.
 */
public class LogE {

    private static final int MAX_LENGTH = 3000;

    public static void LogE(String msg) {
        print("LogE", msg);
    }

    //测试用
    public static void LogCs(String msg) {
        print("LogCs", msg);
    }

    //完整输出
    public static void LogAllE(String msg) {
        print("LogAllE", msg);
    }

    private static void print(String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        if (msg.length() <= MAX_LENGTH) {
            Log.e(tag, msg);
            return;
        }
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.e(tag, msg.substring(i, Math.min(i + MAX_LENGTH, msg.length())));
        }
    }
}
