/*
 * Asks the user to confirm they are the customer named in Constant.at_custName. When the login
 * button is tapped, it initializes and configures the face SDK through FaceSDKManagerUtils, then
 * opens FaceDetectExpActivity to capture the face.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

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
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.BaiDu_Face.FaceDetectExpActivity;
import com.example.cjn.myapplication.Utils.BaiDu_Face.FaceSDKManagerUtils;
import com.gyf.immersionbar.ImmersionBar;

public class AT_FaceID_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_face_name)
    TextView at_face_name;
    /**
     * Starts the screen with an empty extras bundle.
     */
    public static void newInstance(Context context) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, AT_FaceID_Activity.class);
        intent.putExtras(args);

        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_faceid;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_faceid);
        // A null at_custName appears as the text "null" inside the prompt.
        at_face_name.setText("请确保是"+Constant.at_custName+"本人操作");
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({ R.id.at_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_login:
                // Initialization must come before the configuration call, and both before capture
                // starts. The pair runs again on every tap.
                FaceSDKManagerUtils.getInstance().FaceSDKInit(this);
                FaceSDKManagerUtils.getInstance().FaceSDKForClockConfig();
                Intent intent = new Intent(AT_FaceID_Activity.this, FaceDetectExpActivity.class); //人脸采集页面
                startActivity(intent);
                break;
        }
    }
}
