/*
 * Shows a "my loans" screen with two swipeable tabs, each backed by its own fragment, under a
 * fixed title bar. The base activity supplies the layout id through getLayoutId and calls
 * initView, which styles the status bar, sets the title and builds the tabs. initvpfragment fills
 * fragmentList, styles the FixedIndicatorView and joins it to the ViewPager through an
 * IndicatorViewPager, whose adapter receives both the tab titles and the fragments. The only click
 * handled is the back button, which closes the screen.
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
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_JieQing_Fragment;
import com.example.cjn.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AT_My_JieKuan_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;

    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;

    HJ_Writer_My_Adapter adapter;

    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab titles; index i labels fragmentList.get(i), so this array and the add order in
     * initvpfragment must stay in step.
     */
    String[] CONTENT = new String[]{"还款中", "已结清"};

    List<Fragment> fragmentList = new ArrayList<>();

    float unSelectSize = 15;
    /**
     * 15 × 1 = 15, so selected and unselected tabs get the same text size and differ only by
     * color.
     */
    float selectSize = unSelectSize * 1.f;

    /**
     * Starts the screen with an empty extras bundle; it reads no arguments.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent;
        intent = new Intent(context, AT_My_JieKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("我的借款");
        initvpfragment();
    }

    public void initvpfragment() {
        fragmentList.add(AT_My_JieKuan_HuanKuan_Fragment.newInstance());
        fragmentList.add(AT_My_JieKuan_JieQing_Fragment.newInstance());

        // A selected tab is drawn in c1BACD7 and an unselected one in c333333; the size pair
        // follows the same selected, unselected order.
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.c1BACD7), ContextCompat.getColor(this, R.color.c333333)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.mipmap.hj_my_line));

        // With only two pages, a limit of 2 keeps both fragments attached while the user swipes
        // between them.
        hj_writer_vp.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);

        // The adapter takes the titles and the fragments together, so both lists must already be
        // filled at this point.
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View v) {
        // The switch covers only the back button, the single id listed in @OnClick.
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
