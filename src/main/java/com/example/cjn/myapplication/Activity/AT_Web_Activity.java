/*
 * Shows one web page in a WebView under a title bar: newInstance packs url and title into the
 * intent extras, initView reads them back, sets the title and loads the page, and the back control
 * closes the screen. Links are followed inside the same WebView, and pages with certificate errors
 * are not loaded.
 */
package com.example.cjn.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Web_Activity extends BaseActivity {

    @BindView(R.id.at_web)
    WebView at_web;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    public String url = "";
    public String title = "";

    public static void newInstance(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(context, AT_Web_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Extras are read without a null check, so the activity expects to be started through
        // newInstance; a missing title shows as the text null, because of the string
        // concatenation.
        url = getIntent().getExtras().getString("url");
        LogE.LogCs("url   " + url);
        title = getIntent().getExtras().getString("title");
        at_title_tv.setText("" + title);

        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.loadUrl("" + url);
        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

    }

    @OnClick({R.id.at_title_back})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View v) {
        // Only the back control is handled here, and it closes the page.
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
