/*
 * Shows an early-payoff quote for one loan and then submits the payoff. initView reads loanNo and
 * repayWay from the intent and asks payTrial for a "clear" quote. The parsed reply is stored in
 * entry and fills the amount, interest and total views. Tapping next opens EdText_Dialog. Its send
 * action requests an auth code for the quoted phone, and its next action calls payApply with the
 * entered code and the quote's fields. Both dialog actions read entry.getData(), so they depend on
 * a payTrial response having been parsed first.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_HuanKuan_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuan_TiQian_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_tiqian_money)
    TextView at_tiqian_money;
    @BindView(R.id.at_tiqian_interest)
    TextView at_tiqian_interest;
    @BindView(R.id.at_tiqian_totalAmount)
    TextView at_tiqian_totalAmount;

    /**
     * Read from the intent, but initView always requests the "clear" trial, whatever this value
     * is.
     */
    public String repayWay = "";
    public String loanNo = "";

    public static void newInstance(Context context, String loanNo, String repayWay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        Intent intent = new Intent(context, AT_HuanKuan_TiQian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("还款");
        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");


        // Posts the trial request with a hardcoded "clear", which is the one branch of the
        // response handler that fills the views.
        Api_payTrial(loanNo,"clear");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                T_Dialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan_tiqian;
    }

    /**
     * Holds the last parsed payTrial reply; T_Dialog and Api_payApply take the phone, principal,
     * loan number, total and period from its repayTrial data.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();

    /**
     * The repayWay parameter shadows the field. The callback's branches test this argument, not
     * the extra read in initView; the "clear" branch, which initView asks for, fills the amounts.
     */
    public void Api_payTrial(String loanNo, final String repayWay) {

        HashMap<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();

        map.put("key16", key16);
        // Concatenating with "" turns a null loanNo into the text "null" rather than storing a
        // null value.
        map.put("loanNo", "" + loanNo);
        map.put("repayWay", "" + repayWay);

        String URL = "https://api.lender.example/cashLoanApi/repay/payTrial";
        OkhttpUtil.okHttpPost(URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_HuanKuan_Entry.class);
                if (repayWay.equals("clear")) {
                    // The headline and the total line both show totalAmount; for example, a total
                    // of 1050 with interest of 50 shows "￥ 1050", "50元" and "1050元".
                    at_tiqian_money.setText("￥ " + entry.getData().getRepayTrial().getTotalAmount());
                    at_tiqian_interest.setText(entry.getData().getRepayTrial().getInterest() + "元");
                    at_tiqian_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount() + "元");
                }
                if (repayWay.equals("period")) {

                }


            }

            @Override
            public void Errordata(String e) {
                DismissLoadDialog();

            }
        });
    }


    EdText_Dialog edText_dialog;

    /**
     * Each tap creates and shows a new dialog, and its listener is attached right after show.
     */
    public void T_Dialog() {
        edText_dialog = new EdText_Dialog(this, R.style.dialog_center);
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onNext(String s) {

                // The entered code is appended to "", so a null becomes "null" before it is sent.
                Api_payApply(s + "");
            }

            @Override
            public void onTextSend() {
                // The auth code is requested for the phone number in the current quote, not for
                // one the user types.
                Api_Code(entry.getData().getRepayTrial().getPhone() + "");
            }

            @Override
            public void dismiss() {

            }
        });
    }

    public void Api_Code(String Tel) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();

        AESUtil.encrypt(Tel, key16);

        map.put("key16", key16);
        // authType "repay" matches the value Api_payApply sends with the code.
        map.put("authType", "repay");
        map.put("phone", Tel + "");
        String URL = "https://api.lender.example/cashLoanApi/public/authCode";
        OkhttpUtil.okHttpPost(URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String e) {
                DismissLoadDialog();

            }
        });
    }


    public void Api_payApply(String code) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();

        map.put("key16", key16);
        // amount carries the quoted principal, while totalAmount carries principal plus charges as
        // quoted. repayWay is fixed to "clear", to match the trial request.
        map.put("amount", "" + entry.getData().getRepayTrial().getPrincipal());
        map.put("authCode", "" + code);
        map.put("authType", "repay");
        map.put("loanNo", "" + entry.getData().getRepayTrial().getLoanNo());
        map.put("repayWay", "clear");
        map.put("totalAmount", "" + entry.getData().getRepayTrial().getTotalAmount());
        map.put("periods", "" + entry.getData().getRepayTrial().getPeriod());
        String URL = "https://api.lender.example/cashLoanApi/repay/payApply";
        OkhttpUtil.okHttpPost(URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Any body that reaches onResponse opens AT_OK_Activity; onFailure and Errordata
                // only close the loading dialog.
                AT_OK_Activity.newInstance(AT_HuanKuan_TiQian_Activity.this);
            }

            @Override
            public void Errordata(String e) {
                DismissLoadDialog();

            }
        });
    }
}
