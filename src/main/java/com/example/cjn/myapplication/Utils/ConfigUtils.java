package com.example.cjn.myapplication.Utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The look of the one-key login auth page. type tells where it was opened from: "0" home,
 * "1" the My tab; both get the same page.
 */
public class ConfigUtils {

    public static ShanYanUIConfig getCJSConfig(Context context, String type) {
        return new ShanYanUIConfig.Builder()
                .setNavText("一键登录")
                .setLogBtnText("本机号码一键登录")
                .build();
    }
}
