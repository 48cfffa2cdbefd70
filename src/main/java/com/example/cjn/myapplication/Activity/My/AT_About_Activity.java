/*
 * Shows an about screen with a title, a back control and two links, each of which opens a fixed
 * web page with a fixed title in AT_Web_Activity. getLayoutId and initView override BaseActivity
 * hooks. The ButterKnife annotations fill at_title_tv and route three taps to onclick.
 */
package com.example.cjn.myapplication.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_About_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;


    @Override
    public int getLayoutId() {
        return R.layout.at_about;
    }

    /**
     * Starts this screen from any Context. The bundle is empty, so no extras reach the activity.
     */
    public static void newInstance(Context context) {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(context, AT_About_Activity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // Gives the status bar a white background and dark icons before the title text is set.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_about);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_about_user, R.id.at_about_userys})
    public void onclick(View v) {
        // Each case matches one id listed in @OnClick. The back id closes the screen, and the
        // other two open the service agreement page or the privacy page.
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_about_user:
                AT_Web_Activity.newInstance(this, "https://www.shop-app.example/contract/agreement/serviceAgreement.html", "时尖圈儿用户服务协议");
                break;
            case R.id.at_about_userys:
                AT_Web_Activity.newInstance(this, "https://www.shop-app.example/contract/agreement/privacyPolicy.html", "时尖圈儿用户隐私保护政策");
                break;
        }
    }

}
