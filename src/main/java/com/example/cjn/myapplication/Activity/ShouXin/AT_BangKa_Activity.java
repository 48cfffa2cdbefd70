/*
 * Collects a bank card number and phone number for the customer whose name and ID number are held
 * in Constant, then binds the card in two steps against the certify endpoints. Tapping the code
 * button posts the card and phone to bindApply. Tapping next posts the same two fields plus the
 * typed message code to bindConfirm. Only a bindConfirm response moves on to AT_Message_Activity.
 * Both requests show the loading dialog before posting and dismiss it in each of their three
 * callbacks, so success, failure and error data all clear it.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_BangKa_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_bangka_name)
    TextView at_bangka_name;
    @BindView(R.id.at_bangka_cord)
    TextView at_bangka_cord;
    @BindView(R.id.at_bangka_kahao)
    EditText at_bangka_kahao;
    @BindView(R.id.at_bangka_photo)
    EditText at_bangka_photo;
    @BindView(R.id.at_bangka_yanzhengma)
    EditText at_bangka_yanzhengma;

    /**
     * Starts this screen with an empty extras bundle; nothing needs passing because the name and
     * ID come from Constant.
     */
    public static void newInstance(Context context) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, AT_BangKa_Activity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_bangka;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_bangka);
        // The "" + concatenation makes a null Constant value display as the text "null" instead of
        // an empty label.
        at_bangka_name.setText(""+Constant.at_custName);
        at_bangka_cord.setText(""+Constant.at_idCard);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next, R.id.at_bangka_code})
    public void onclick(View view) {
        // Dispatches on the clicked view's id; only the three ids in the OnClick list reach here.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                Api_bindConfirm();
                break;
            case R.id.at_bangka_code:
                Api_bindApply();
                break;
        }
    }

    /**
     * Asks for a message code for the typed card and phone. The fields are read and trimmed at
     * call time, so empty inputs go out as empty strings. The response body is not read; every
     * callback only closes the dialog.
     */
    public void Api_bindApply() {
        ShowLoadDialog();
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("key16", Utils.getRandomValue());
        // Trimming stops spaces typed before or after the number from being sent.
        paramsMap.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        paramsMap.put("phone", "" + at_bangka_photo.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/certify/bindApply", paramsMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String errordata) {
                DismissLoadDialog();
            }
        });
    }

    /**
     * Sends the card, phone and message code together. Nothing here checks that Api_bindApply ran
     * first or that any field is filled in.
     */
    public void Api_bindConfirm() {
        ShowLoadDialog();
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("key16", Utils.getRandomValue());
        paramsMap.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        paramsMap.put("phone", "" + at_bangka_photo.getText().toString().trim());
        paramsMap.put("messageCode", "" + at_bangka_yanzhengma.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/certify/bindConfirm", paramsMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Any onResponse advances, whatever the body contains. onFailure and Errordata
                // leave the user on this screen to retry.
                AT_Message_Activity.newInstance(AT_BangKa_Activity.this);
            }

            @Override
            public void Errordata(String errordata) {
                DismissLoadDialog();
            }
        });
    }
}
