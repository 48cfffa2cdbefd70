/*
 * Confirmation screen shown after login. The title-end button and the login button take the same
 * path: they return to MainActivity and close this screen. BaseActivity calls getLayoutId and
 * initView to set the layout and the status bar.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Log_OK_Activity extends BaseActivity {


    /**
     * Starts this screen from any Context with an empty extras bundle, so no arguments are passed
     * in.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Log_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_log_ok;
    }

    @Override
    public void initView() {
        // keyboardEnable lets the layout adjust while the soft keyboard is open, and
        // fitsSystemWindows keeps content below the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }


    @OnClick({R.id.at_login, R.id.at_title_end})
    public void onclick(View view) {
        // Both ids run intents_main, so either click leaves for the main screen.
        switch (view.getId()) {
            case R.id.at_title_end:
                intents_main();
            break;
            case R.id.at_login:
                intents_main();
                break;
        }
    }

    public void intents_main() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP makes an existing MainActivity on the back stack drop the
        // screens above it and receive this intent instead of being recreated; finish() then
        // removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        this.finish();

    }

}
