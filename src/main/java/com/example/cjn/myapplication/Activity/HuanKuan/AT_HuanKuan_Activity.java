/*
 * Shows a two-tab repayment screen for one loan, driven by the loanNo and repayWay extras that
 * newInstance puts on the launching intent. initView reads those extras, then initvpfragment
 * builds a per-period fragment and a full-repayment fragment and pages between them under a fixed
 * tab indicator. Each fragment reports a period amount and a total remaining amount through its
 * F_TO_A callback. The activity writes these into the headline and summary views, with wording
 * chosen by repayWay. Api_cashList posts a request and parses the reply into at_my_jieKuan_entry.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_One_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_HuanKuan_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_huankuan_principal)
    TextView at_huankuan_principal;
    @BindView(R.id.at_huankuan_text)
    TextView at_huankuan_text;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;
    private IndicatorViewPager indicatorViewPager;
    /**
     * CONTENT labels the tabs when repayWay is "period" and CONTENT1 when it is "overdue"; each
     * has two entries matching the two fragments, in the same order.
     */
    String[] CONTENT = new String[]{"本期还款", "全部还款"};
    String[] CONTENT1 = new String[]{"逾期还款", "全部还款"};
    /**
     * Filled in initvpfragment: index 0 holds the per-period fragment and index 1 the
     * full-repayment fragment, so the label arrays line up with these pages.
     */
    List<Fragment> fragmentList = new ArrayList();
    HJ_Writer_My_Adapter adapter;
    float unSelectSize = 15;
    /**
     * 15 * 1.0f gives 15, so selected and unselected tab text have the same size and only the
     * color changes on transition.
     */
    float selectSize = unSelectSize * 1.0f;
    /**
     * Starts empty and is overwritten from the intent in initView; the callbacks and the label
     * choice compare it to "overdue" and "period".
     */
    public String repayWay = "";
    public String loanNo = "";

    /**
     * initView reads these two extras with getExtras() and no null check, so the activity expects
     * to be started through this method or with an equivalent bundle.
     */
    public static void newInstance(Context context, String loanNo, String repayWay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        Intent intent = new Intent(context, AT_HuanKuan_Activity.class);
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
        // Both values must be set before initvpfragment runs, because it passes them to the
        // fragments and its callbacks compare repayWay.
        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");

        initvpfragment();

    }

    AT_HuanKuan_One_Fragment at_huanKuan_one_fragment;
    AT_HuanKuan_All_Fragment at_huanKuan_all_fragment;

    public void initvpfragment() {
        at_huanKuan_one_fragment = AT_HuanKuan_One_Fragment.newInstance(loanNo, repayWay);
        at_huanKuan_all_fragment = AT_HuanKuan_All_Fragment.newInstance(loanNo, repayWay);
        // The per-period tab puts periodAmount in the headline; for "overdue" with periodAmount
        // "300" and totalRemaining "1200", the headline reads "￥ 300" and the summary gives a
        // total of 1200 and an overdue amount of 300.
        at_huanKuan_one_fragment.setF_TO_A(new AT_HuanKuan_One_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String periodAmount, String totalRemaining) {
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("￥ " + periodAmount);
                    at_huankuan_text.setText("全部待还本金" + totalRemaining + "元,逾期待还本金" + periodAmount + "元");
                }
                // The "period" case shows the same headline, but the summary calls periodAmount
                // this period's principal; any other repayWay leaves both views unchanged.
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("￥ " + periodAmount);
                    at_huankuan_text.setText("全部待还本金" + totalRemaining + "元,本期应还本金" + periodAmount + "元");
                }
            }
        });
        // The full-repayment tab shows totalRemaining as the headline for both "overdue" and
        // "period".
        at_huanKuan_all_fragment.setF_TO_A(new AT_HuanKuan_All_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String periodAmount, String totalRemaining) {
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("￥ " + totalRemaining);
                    at_huankuan_text.setText("全部待还本金" + totalRemaining + "元,逾期待还本金" + periodAmount + "元");
                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("￥ " + totalRemaining);
                    at_huankuan_text.setText("全部待还本金" + totalRemaining + "元,本期应还本金" + periodAmount + "元");
                }

            }
        });

        // Adding in this order makes page 0 the per-period tab and page 1 the full-repayment tab,
        // which the label arrays assume.
        fragmentList.add(at_huanKuan_one_fragment);
        fragmentList.add(at_huanKuan_all_fragment);
        // Selected tabs turn c1BACD7 and unselected ones c333333; the sizes are equal, as set at
        // the fields above.
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.c1BACD7), ContextCompat.getColor(this, R.color.c333333)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.mipmap.hj_my_line));
        // With only two pages, a limit of 2 keeps the other page's fragment alive while the user
        // swipes between tabs.
        hj_writer_vp.setOffscreenPageLimit(2);
        // The indicator and pager are linked first, and the adapter chosen below is attached to
        // them afterwards.
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);

        if (repayWay.equals("overdue")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT1, fragmentList);
        }
        if (repayWay.equals("period")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        }

        indicatorViewPager.setAdapter(adapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan;
    }

    /**
     * A default instance, replaced by the parsed body on each successful Api_cashList response.
     */
    AT_MY_JieKuan_Entry at_my_jieKuan_entry = new AT_MY_JieKuan_Entry();

    /**
     * Shows the loading dialog before posting; each of the three callbacks dismisses it. The only
     * parameter is key16, a fresh value from Utils.getRandomValue on every call.
     */
    public void Api_cashList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();

        map.put("key16", key16);

        String URL = "https://api.lender.example/cashLoanApi/repay/cashList";
        OkhttpUtil.okHttpPost(URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_my_jieKuan_entry = gson.fromJson(response, AT_MY_JieKuan_Entry.class);
            }

            @Override
            public void Errordata(String e) {
                DismissLoadDialog();
            }
        });
    }
}
