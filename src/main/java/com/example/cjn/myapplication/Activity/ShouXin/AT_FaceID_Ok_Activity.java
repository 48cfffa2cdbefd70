/*
 * Takes a base64 string passed in the "base64" extra. When the login button is tapped, it posts
 * that string as the image, with eventCode certify, to the face endpoint. A response moves on to
 * AT_BangKa_Activity, which leads into the bank card step. The loading dialog is shown before the
 * post and closed in each callback.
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
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_FaceID_Ok_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * Empty until initView replaces it with the extra.
     */
    String  base64="";
    /**
     * Puts the image under the "base64" key, which initView reads back.
     */
    public static void newInstance(Context context,String base64) {
        Bundle args = new Bundle();
        args.putString("base64",base64);
        Intent intent = new Intent(context, AT_FaceID_Ok_Activity.class);
        intent.putExtras(args);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_faceid_ok);
        // Expects a launch through newInstance, which always supplies the extras bundle that
        // getExtras() returns here.
        base64= getIntent().getExtras().getString("base64");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({ R.id.at_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_login:
                Api_face(base64);
                break;
        }
    }
    /**
     * ""+img sends the text "null" if img is null. The onclick method passes the field that
     * initView filled.
     */
    public void Api_face(String img) {
        ShowLoadDialog();
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("key16", Utils.getRandomValue());
        paramsMap.put("image", ""+img);
        paramsMap.put("eventCode", "certify");
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/certify/face", paramsMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Any response advances to bank card binding; failure and error data keep this
                // screen open so the user can retry.
                AT_BangKa_Activity.newInstance(AT_FaceID_Ok_Activity.this);
            }

            @Override
            public void Errordata(String errordata) {
                DismissLoadDialog();
            }
        });
    }
}
