/*
 * Confirmation screen shown after face verification succeeds. Its one button returns to
 * MainActivity. initView styles the status bar and sets the title text. onclick clears the
 * activities stacked above an existing MainActivity and closes this screen.
 */
package com.example.cjn.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_OK_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Opens the screen with an empty bundle; the activity reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_faceid_ok);
    }

    /**
     * The annotation tells lint the method needs API level 19 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_main})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_main:
                Intent intent = new Intent();
                intent.setClass(AT_OK_Activity.this, MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought forward and
                // receives the intent instead of being recreated. finish then removes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
