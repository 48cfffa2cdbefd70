package com.example.cjn.myapplication.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;

import com.example.cjn.myapplication.Utils.LogE;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The callback of OkhttpUtil. OkHttp answers on its own thread; the three methods below are
 * always called on the main thread:
 * onFailure - no reply (network error or an HTTP status other than 200),
 * onResponse - a reply whose code is "0000",
 * Errordata - any other reply (its body parses as ErrorBean).
 */
public abstract class CallBackUtil {

    private static final String CODE_OK = "0000";

    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(String response);

    public abstract void Errordata(String response);

    /**
     * Called on OkHttp's thread when no reply came.
     */
    void onError(final Call call, final Exception e) {
        LogE.LogE("请求失败  " + call.request().url() + "   " + e);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    /**
     * Called on OkHttp's thread with the reply: reads the body and hands it on by its code.
     */
    void onSeccess(final Call call, Response response) {
        if (!response.isSuccessful()) {
            int httpCode = response.code();
            response.close();
            onError(call, new IOException("HTTP " + httpCode));
            return;
        }
        final String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            onError(call, e);
            return;
        }
        LogE.LogAllE("返回  " + call.request().url() + "\n" + body);

        String code = null;
        try {
            ErrorBean errorBean = new Gson().fromJson(body, ErrorBean.class);
            if (errorBean != null) {
                code = errorBean.getCode();
            }
        } catch (Exception e) {
            LogE.LogE("返回不是JSON  " + e);
        }
        final boolean ok = CODE_OK.equals(code);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    onResponse(body);
                } else {
                    Errordata(body);
                }
            }
        });
    }

    /**
     * The callback the screens use: the reply as a String.
     */
    public static abstract class CallBackString extends CallBackUtil {
    }
}
