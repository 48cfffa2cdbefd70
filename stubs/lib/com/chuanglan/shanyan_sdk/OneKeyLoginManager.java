// Stand-in for the one-key sign-in SDK (a sign-in service, not rebuilt). Its "carrier" knows a
// phone number only when the system property standin.phone names a mainland mobile number; the
// auth page is OneKeyAuthActivity, opened over the resumed activity, and its token is
// Base64("onekey:" + phone).
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    private static OneKeyLoginManager instance;

    private Application application;
    private Activity resumedActivity;
    ShanYanUIConfig uiConfig;
    OneKeyLoginListener oneKeyLoginListener;
    OpenLoginAuthListener openLoginAuthListener;
    boolean finishOnLogin;
    OneKeyAuthActivity authActivity;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /** The number the carrier knows for this device, or null. */
    private static String carrierPhone() {
        String phone = System.getProperty("standin.phone");
        return phone != null && phone.matches("^1[3-9]\\d{9}$") ? phone : null;
    }

    public void getPhoneInfo(Context context, GetPhoneInfoListener listener) {
        Context appContext = context.getApplicationContext();
        Application app = context instanceof Application ? (Application) context
                : appContext instanceof Application ? (Application) appContext : null;
        if (app != null && app != application) {
            application = app;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    resumedActivity = activity;
                }

                public void onActivityPaused(Activity activity) {
                    if (resumedActivity == activity) {
                        resumedActivity = null;
                    }
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        if (carrierPhone() != null) {
            listener.getPhoneInfoStatus(1022, "{\"message\":\"预取号成功\"}");
        } else {
            listener.getPhoneInfoStatus(1023, "{\"message\":\"预取号失败：运营商未返回号码\"}");
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        uiConfig = portraitConfig != null ? portraitConfig : landscapeConfig;
    }

    /** Opens the auth page; it reports to openListener (1000) once it is shown. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        oneKeyLoginListener = loginListener;
        String phone = carrierPhone();
        Activity activity = resumedActivity;
        if (phone == null || activity == null || activity.isFinishing()) {
            if (openListener != null) {
                openListener.getOpenLoginAuthStatus(1023, phone == null
                        ? "{\"message\":\"运营商未返回号码\"}" : "{\"message\":\"没有可显示授权页的页面\"}");
            }
            return;
        }
        finishAuthActivity();
        openLoginAuthListener = openListener;
        finishOnLogin = isFinish;
        activity.startActivity(new Intent(activity, OneKeyAuthActivity.class).putExtra("phone", phone));
    }

    public void setLoadingVisibility(boolean visible) {
        if (authActivity != null) {
            authActivity.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void finishAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
            authActivity = null;
        }
    }

    public void removeAllListener() {
        oneKeyLoginListener = null;
        openLoginAuthListener = null;
    }
}
