/*
 * Shows a help page in a WebView under a titled header, with a back control and a bottom control
 * that opens gzh_dialog. initView styles the status bar, loads a fixed help address, enables
 * JavaScript and installs a client. That client sends each link the page navigates to back into
 * the same WebView. ButterKnife fills the title and WebView fields and routes both taps to
 * onclick.
 */
package com.example.cjn.myapplication.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Help_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;


    @Override
    public int getLayoutId() {
        return R.layout.at_my_help;
    }

    public static void newInstance(Context context) {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(context, AT_Help_Activity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_help);
        // The load is issued here, and JavaScript and the client are set right after, in the same
        // initView call.
        at_web.loadUrl(" https://www.shop-app.example/otherpage/#/pages/index/help");
        WebSettings webSetting = at_web.getSettings();
        webSetting.setJavaScriptEnabled(true);
        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;//返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_bottom})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_bottom:
                // gzh_dialog is not declared in this class, so it is inherited.
                gzh_dialog.show();
                break;
        }
    }

}
