/*
 * Fetches the user's orders once the views are set up, then shows either the list or an empty
 * placeholder. initView attaches an AT_Order_Adapter to the RecyclerView before it calls
 * Api_orderList, because the reply handler passes the parsed list straight to that adapter.
 * Api_orderList posts the request and parses the reply into entry and list. The callback then sets
 * at_new_list and at_order_nolist to opposite visibilities. A failure or an error reply shows the
 * placeholder in the same way as an empty list.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Order_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Order_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The user's orders. It shows either the fetched list or the empty placeholder.
 */
public class AT_Order_Activity extends BaseActivity {

    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;
    AT_Order_Adapter adapter;
    /**
     * entry and list are replaced by each parsed reply, so their starting empty values matter only
     * until the first response arrives.
     */
    AT_Order_Entry entry = new AT_Order_Entry();
    List<AT_Order_Entry.DataBean.OrderListBean> list = new ArrayList<>();

    /**
     * Starts the screen with an empty extras bundle, so the caller passes no parameters.
     */
    public static void newInstance(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, AT_Order_Activity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).
                keyboardEnable(true).
                statusBarDarkFont(true, 0.2f).
                fitsSystemWindows(true).
                statusBarColor(R.color.cffffff).
                init();
        at_title_tv.setText("我的订单");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Order_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        // Nested scrolling is turned off, so the RecyclerView takes no part in a parent's nested
        // scroll.
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        // Called last, after the adapter is attached, because onResponse calls adapter.setmList.
        Api_orderList();
    }

    @OnClick(R.id.at_title_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_list;
    }

    //订单列表
    public void Api_orderList() {
        // Each of the three callback branches calls DismissLoadDialog, so any new branch that ends
        // the request must dismiss the dialog too.
        ShowLoadDialog();
        HashMap<String, String> mp = new HashMap<>();
        // The request carries only key16, with a value from Utils.getRandomValue that is fetched
        // again on every call.
        mp.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.shopapp.example/shopApi/order/list", mp, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                at_order_nolist.setVisibility(View.VISIBLE);
                at_new_list.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_Order_Entry.class);
                list = entry.getData().getOrderList();
                // The layouts change only when orderList is present. For example, 3 orders go to
                // the adapter and the list layout is shown, while 0 orders show the placeholder.
                // If orderList is null, neither visibility changes and whatever was showing before
                // stays.
                if (list != null) {
                    if (list.size() > 0) {
                        adapter.setmList(list);
                        at_new_list.setVisibility(View.VISIBLE);
                        at_order_nolist.setVisibility(View.GONE);
                    } else {
                        at_new_list.setVisibility(View.GONE);
                        at_order_nolist.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Handled the same way as onFailure: the list is hidden and the placeholder is shown.
            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                at_new_list.setVisibility(View.GONE);
                at_order_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}
