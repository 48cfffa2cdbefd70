/*
 * Home screen that shows the user's usable and total credit amounts and links to the borrowing and
 * repayment screens. initView styles the status bar, sets the title and calls Api_refresh.
 * Api_refresh posts to the refresh endpoint and writes two amounts from the parsed reply into the
 * text views. Api_check posts to the check endpoint and on success opens AT_JieKuan_Activity. It
 * passes the usable amount currently shown on screen.
 */
package com.example.cjn.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Home_Entry;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Home_Activity extends BaseActivity {
    @BindView(R.id.at_home_money)
    TextView at_home_money;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_home_moneyall)
    TextView at_home_moneyall;
    /**
     * Starts as an empty entry and is replaced by each successful Api_refresh reply.
     */
    AT_Home_Entry at_home_entry = new AT_Home_Entry();

    /**
     * Starts this screen with an empty extras bundle, so the activity receives no arguments.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Home_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_home;
    }

    @Override
    public void initView() {
        // Uses a white status bar colour with dark icons at 0.2 darkening, and fits the content
        // below the system bars.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.app_name);
        // Runs last, after the title is set and the views are bound, because the reply handler
        // writes into at_home_money and at_home_moneyall.
        Api_refresh();
    }

    @OnClick({R.id.at_main_jiekuan, R.id.at_main_huankuan})
    public void onclick(View v) {
        // The borrow button returns to MainActivity and closes this screen; the repay button opens
        // the borrowing-record screen on top of it.
        switch (v.getId()) {
            case R.id.at_main_jiekuan:
                Intent intent = new Intent();
                intent.setClass(AT_Home_Activity.this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task.
                // Activities above it are removed and the existing instance gets the intent,
                // rather than a second copy being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.at_main_huankuan:
                AT_My_JieKuan_Activity.newInstance(this);
                break;
        }
    }

    public void Api_refresh() {
        ShowLoadDialog();
        HashMap<String, String> paramsPost = new HashMap<>();
        // key16 is filled with the value from Utils.getRandomValue; this is the only form
        // parameter sent.
        paramsPost.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/customer/refresh",
                paramsPost, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // Each of the three outcomes closes the loading dialog, so it never stays
                        // open after the request ends.
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        // Replaces the entry field with the parsed reply and reads usable and
                        // total credit from data.creditInfo.
                        at_home_entry = gson.fromJson(response, AT_Home_Entry.class);
                        // Concatenating with an empty string turns the amount into text. If the
                        // getter returns an int, passing it straight to setText would treat it as
                        // a string resource id.
                        at_home_money.setText(at_home_entry.getData().getCreditInfo().getUsableAmount() + "");
                        at_home_moneyall.setText(at_home_entry.getData().getCreditInfo().getCreditAmount() + "");

                    }

                    @Override
                    public void Errordata(String s) {
                        DismissLoadDialog();
                    }

                }
        );

    }

    public void Api_check() {
        ShowLoadDialog();
        HashMap<String, String> paramsPost = new HashMap<>();
        paramsPost.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/cashloan/check",
                paramsPost, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                       // Takes the usable amount from the text view, not from at_home_entry. The
                       // value sent is whatever Api_refresh last displayed, or the layout's own
                       // text if no refresh has succeeded.
                       AT_JieKuan_Activity.newInstance(AT_Home_Activity.this, at_home_money.getText().toString().trim());
                    }

                    @Override
                    public void Errordata(String s) {
                        DismissLoadDialog();
                    }

                }
        );

    }
}
