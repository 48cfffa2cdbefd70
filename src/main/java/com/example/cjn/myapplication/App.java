package com.example.cjn.myapplication;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

/**
 * The application. It holds the one preferences file ("at_config") and, on start, asks the
 * one-key sign-in service whether it can be used; the answer goes to Constant.SYcode (1022 = yes).
 */
public class App extends Application {

    private static App instance;

    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;

    public static App getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = getSharedPreferences("at_config", Context.MODE_PRIVATE);
        editor = settings.edit();

        //闪验预取号
        OneKeyLoginManager.getInstance().getPhoneInfo(this, new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Constant.SYcode = code;
            }
        });
    }
}
