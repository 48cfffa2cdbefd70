// Stand-in for the one-key sign-in SDK (a sign-in service, not rebuilt). Its "carrier" knows a
// phone number only when the system property standin.phone names a mainland mobile number; the
// auth page is a dialog over the resumed activity and its token is Base64("onekey:" + phone).
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.nio.charset.Charset;

public class OneKeyLoginManager {

    private static OneKeyLoginManager instance;

    private Application application;
    private Activity resumedActivity;
    private ShanYanUIConfig uiConfig;
    private OneKeyLoginListener oneKeyLoginListener;
    private Dialog authDialog;
    private ProgressBar loadingView;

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

    public void openLoginAuth(final boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        oneKeyLoginListener = loginListener;
        final String phone = carrierPhone();
        Activity activity = resumedActivity;
        if (phone == null || activity == null || activity.isFinishing()) {
            if (openListener != null) {
                openListener.getOpenLoginAuthStatus(1023, phone == null
                        ? "{\"message\":\"运营商未返回号码\"}" : "{\"message\":\"没有可显示授权页的页面\"}");
            }
            return;
        }
        ShanYanUIConfig config = uiConfig != null ? uiConfig : new ShanYanUIConfig.Builder().build();
        finishAuthActivity();

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout nav = new LinearLayout(activity);
        nav.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(activity);
        back.setText("返回");
        TextView navText = new TextView(activity);
        navText.setText(config.getNavText());
        navText.setTextSize(18);
        navText.setTextColor(Color.parseColor("#333333"));
        nav.addView(back);
        nav.addView(navText);
        root.addView(nav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView number = new TextView(activity);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        number.setTextSize(26);
        number.setTextColor(Color.parseColor("#333333"));
        float dp = activity.getResources().getDisplayMetrics().density;
        number.setPadding(0, (int) (48 * dp), 0, (int) (24 * dp));
        root.addView(number);

        loadingView = new ProgressBar(activity);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);

        Button login = new Button(activity);
        login.setText(config.getLogBtnText());
        login.setTextColor(Color.WHITE);
        login.setBackgroundColor(Color.parseColor("#006CFF"));
        root.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (authDialog == dialog) {
                    authDialog = null;
                    loadingView = null;
                }
                if (oneKeyLoginListener != null) {
                    oneKeyLoginListener.getOneKeyLoginStatus(1011, "{\"message\":\"用户取消登录\"}");
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadingVisibility(true);
                String token = Base64.encodeToString(("onekey:" + phone).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
                if (oneKeyLoginListener != null) {
                    oneKeyLoginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}");
                }
                if (isFinish) {
                    finishAuthActivity();
                }
            }
        });
        dialog.setContentView(root);
        authDialog = dialog;
        dialog.show();
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(1000, "{\"message\":\"拉起授权页成功\"}");
        }
    }

    public void setLoadingVisibility(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void finishAuthActivity() {
        if (authDialog != null) {
            authDialog.dismiss();
            authDialog = null;
            loadingView = null;
        }
    }

    public void removeAllListener() {
        oneKeyLoginListener = null;
    }
}
