/*
 * Shows one loan's details: a header with amount, dates, period count, total repayable, interest
 * and any penalty, above three swipeable tabs. initView reads loanNo and type from the intent,
 * requests the header data with Api_cashAmount and builds the tabs, each fragment created with the
 * same loanNo. Pull-to-refresh reloads the header and every tab. The next button asks the progress
 * fragment whether the loan is overdue or due today, picks a repayment way from that, and calls
 * Api_payTrial, which opens a repayment screen for that way only when the server accepts. Both
 * requests show the loading dialog and dismiss it in every callback.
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
import com.example.cjn.myapplication.Entry.AT_My_JIeKuan_XiangQing_Entry;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuanJiLu_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_JieKuanShuoMing_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_JinDu_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Y_Toast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AT_My_JieKuan_XiangQing_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_jiekuan_xiangqing_tile)
    TextView at_jiekuan_xiangqing_tile;
    @BindView(R.id.at_jiekuan_xiangqing_moeny)
    TextView at_jiekuan_xiangqing_moeny;
    @BindView(R.id.at_jiekuan_xiangqing_lx)
    TextView at_jiekuan_xiangqing_lx;
    @BindView(R.id.at_jiekuan_xiangqing_fx)
    TextView at_jiekuan_xiangqing_fx;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;

    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;

    /**
     * Tab titles; index i labels fragmentList.get(i), matching the three adds in initvpfragment.
     */
    String[] CONTENT = new String[]{"还款进度", "还款记录", "借款说明"};
    HJ_Writer_My_Adapter adapter;
    private IndicatorViewPager indicatorViewPager;

    List<Fragment> fragmentList = new ArrayList<>();

    float unSelectSize = 15;

    /**
     * 15 × 1 = 15, so tab text size does not change on selection; only color does.
     */
    float selectSize = unSelectSize * 1.f;

    public String loanNo = "";
    public String type = "";
    /**
     * Replaced by every successful Api_cashAmount response; the initial empty instance is never
     * read before that.
     */
    AT_My_JIeKuan_XiangQing_Entry entry = new AT_My_JIeKuan_XiangQing_Entry();

    /**
     * These three fields are kept so the refresh listener and the next button can call into the
     * same fragment instances shown in the pager.
     */
    AT_My_JieKuan_JinDu_Fragment at_my_jieKuan_jinDu_fragment;
    AT_HuanKuanJiLu_Fragment at_huanKuanJiLu_fragment;
    AT_JieKuanShuoMing_Fragment at_jieKuanShuoMing_fragment;

    /**
     * initView reads these two keys back, so the screen should be started through this method.
     */
    public static void newInstance(Context context, String loanNo, String type) {
        Bundle bundle = new Bundle();
        Intent intent;
        bundle.putString("loanNo", loanNo);
        bundle.putString("type", type);
        intent = new Intent(context, AT_My_JieKuan_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan_xiangqing;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // loanNo must be set before Api_cashAmount and initvpfragment, which both pass it on.
        loanNo = getIntent().getExtras().getString("loanNo");
        type = getIntent().getExtras().getString("type");
        at_title_tv.setText("借款详情");
        // The request is asynchronous, so the header views are filled only later, in its
        // onResponse.
        Api_cashAmount(loanNo);
        initvpfragment();

        // Only a type of "1" shows the next button; any other value hides it.
        if (type.equals("1")) {
            at_next.setVisibility(View.VISIBLE);
        } else {
            at_next.setVisibility(View.GONE);
        }

    }

    public void initvpfragment() {
        // Each fragment is created with the same loanNo, so every tab shows data for this one
        // loan.
        at_my_jieKuan_jinDu_fragment = AT_My_JieKuan_JinDu_Fragment.newInstance(loanNo);
        at_huanKuanJiLu_fragment = AT_HuanKuanJiLu_Fragment.newInstance(loanNo);
        at_jieKuanShuoMing_fragment = AT_JieKuanShuoMing_Fragment.newInstance(loanNo);


        // Only pull-down refresh is enabled; load-more and over-scroll dragging are off.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header is closed after a 200 ms delay without waiting for the four
                // requests below.
                smartRefreshLayout.finishRefresh(200);
                // Pull-to-refresh reloads the header and the three tabs.
                Api_cashAmount(loanNo);
                at_my_jieKuan_jinDu_fragment.API_All();
                at_huanKuanJiLu_fragment.API_All();
                at_jieKuanShuoMing_fragment.API_All();
            }
        });


        fragmentList.add(at_my_jieKuan_jinDu_fragment);
        fragmentList.add(at_huanKuanJiLu_fragment);
        fragmentList.add(at_jieKuanShuoMing_fragment);

        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.c1BACD7), ContextCompat.getColor(this, R.color.c333333)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.mipmap.hj_my_line));
        // A limit of 3 with three pages keeps every tab attached, so the fragments held in the
        // fields keep their views while the user swipes.
        hj_writer_vp.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);

        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                // Both answers come from the progress fragment's own state, so they reflect
                // whatever that fragment has loaded so far.
                String yuQi = at_my_jieKuan_jinDu_fragment.IS_YuQi();
                boolean isRepayDay = at_my_jieKuan_jinDu_fragment.IS_Day();

                LogE.LogE("is_yuqi" + yuQi);
                LogE.LogE("今天是否是还款日" + isRepayDay);

                // overdue first, then today's instalment, otherwise early settlement
                if (yuQi.equals("1")) {
                    Api_payTrial(loanNo, "overdue");
                } else {
                    if (isRepayDay) {
                        Api_payTrial(loanNo, "period");
                    } else {
                        Api_payTrial(loanNo, "clear");
                    }
                }
                break;

        }
    }

    /**
     * Fetches the loan summary and writes it into the header views; on failure or an error
     * response it only dismisses the dialog, so the views keep their earlier text.
     */
    public void Api_cashAmount(String loanNo) {
        ShowLoadDialog();
        Map<String, String> mMap = new HashMap<>();
        // Each request carries a key16 value from Utils.getRandomValue() next to the loan number.
        mMap.put("key16", Utils.getRandomValue());
        // String concatenation turns a null loanNo into the text "null" rather than putting a null
        // value in the map.
        mMap.put("loanNo", "" + loanNo);

        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/repay/cashAmount", mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_My_JIeKuan_XiangQing_Entry.class);

                // Joins amount, first and last repay dates and period count into one line; for
                // loanAmount 1000 and loanDeadline 12 it starts with "借1000元" and ends with
                // "共12期".
                at_jiekuan_xiangqing_tile.setText("借" + entry.getData().getLoanJson().getLoanAmount() + "元丨" + entry.getData().getLoanJson().getFirstRepayDate() + "-" + entry.getData().getLoanJson().getLastRepayDate() + "丨共" + entry.getData().getLoanJson().getLoanDeadline() + "期");
                at_jiekuan_xiangqing_moeny.setText("" + entry.getData().getLoanJson().getRepayAmount());
                at_jiekuan_xiangqing_lx.setText("含利息" + entry.getData().getLoanJson().getInterest() + "元");
                // Only the exact string "0.00" clears the penalty label; any other value, e.g.
                // "12.50", is shown after a comma prefix.
                if (entry.getData().getLoanJson().getDefaut().equals("0.00")) {
                    at_jiekuan_xiangqing_fx.setText("");
                } else {
                    at_jiekuan_xiangqing_fx.setText("，罚息" + entry.getData().getLoanJson().getDefaut() + "元");
                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
            }
        });
    }


    /**
     * Holds the last parsed error response from Api_payTrial.
     */
    ErrorBean errorBean = new ErrorBean();

    /**
     * Asks the server to check a repayment of the given way; the success body is not read, and
     * success alone opens the next screen.
     */
    public void Api_payTrial(final String loanNo, final String repayWay) {
        ShowLoadDialog();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("key16", Utils.getRandomValue());
        mMap.put("loanNo", "" + loanNo);
        mMap.put("repayWay", "" + repayWay);

        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/repay/payTrial", mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // "overdue" and "period" both open AT_HuanKuan_Activity with that way; every other
                // value, in practice "clear", opens AT_HuanKuan_TiQian_Activity.
                if (repayWay.equals("overdue")) {
                    AT_HuanKuan_Activity.newInstance(AT_My_JieKuan_XiangQing_Activity.this, loanNo, "overdue");
                } else if (repayWay.equals("period")) {
                    AT_HuanKuan_Activity.newInstance(AT_My_JieKuan_XiangQing_Activity.this, loanNo, "period");
                } else {
                    AT_HuanKuan_TiQian_Activity.newInstance(AT_My_JieKuan_XiangQing_Activity.this, loanNo, "clear");
                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response, ErrorBean.class);
                // Only error code "9005" shows its message as a toast; every other error code just
                // closes the dialog silently.
                if (errorBean.getCode().equals("9005")) {
                    Y_Toast.ToastOne("" + errorBean.getMsg());
                }
            }
        });
    }

}
