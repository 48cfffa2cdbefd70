/*
 * Shows the message-center list. initView configures the RecyclerView and its adapter, wires item
 * clicks, and then calls Api_msgCenter. That method posts a request, parses the JSON reply with
 * Gson into AT_My_News_Entry, and switches between the list container and the empty-state
 * container depending on the result. The entry and list fields hold the latest parsed reply.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Adapter.AT_My_News_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_My_News_Entry;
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

public class AT_My_News_Activity extends BaseActivity {


    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView         at_order_jelu_reyc;
    @BindView(R.id.at_title_tv)
    TextView             at_title_tv;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;
    AT_My_News_Adapter    adapter;
    /**
     * Both fields start non-null but are replaced by each successful response.
     */
    AT_My_News_Entry      entry = new AT_My_News_Entry();
    List<AT_My_News_Entry.DataBean.MsgListBean> list  = new ArrayList<>();

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_News_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        ImmersionBar.with(this).
                keyboardEnable(true).
                statusBarDarkFont(true, 0.2f).
                fitsSystemWindows(true).
                statusBarColor(R.color.cffffff).
                init();
        at_title_tv.setText(R.string.at_my_newstitle);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_My_News_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        // With nested scrolling off, an enclosing scrolling parent drives the scrolling instead of
        // the RecyclerView.
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        adapter.setonItemClick(new AT_My_News_Adapter.onItemClick() {
            @Override
            public void onItemClick(int pos) {
                // pos is not used, so every item opens the same fixed page, titled 详情.
                AT_Web_Activity.newInstance(AT_My_News_Activity.this,"https://map.baidu.com/@12959238.56,4825347.47,12z","详情");
            }
        });
        // Called last so the adapter already exists when the response arrives.
        Api_msgCenter();
    }


    @OnClick(R.id.at_title_back)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_news_list;
    }


    public void Api_msgCenter() {
        ShowLoadDialog();
        HashMap<String, String> mp = new HashMap<>();
        mp.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.lender-app.example/shopApi/appconfig/msgCenter", mp, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure shows the empty-state view in place of the list.
                DismissLoadDialog();
                at_order_nolist.setVisibility(View.VISIBLE);
                at_new_list.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Each response replaces entry and list entirely and does not merge with earlier
                // data.
                entry = gson.fromJson(response, AT_My_News_Entry.class);
                list = entry.getData().getMsgList();
                // With 3 messages the adapter gets all 3 and the list is shown; with 0 the empty
                // view is shown. A null list changes neither container, so both keep their current
                // visibility.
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

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String s) {
                // A server-reported error is shown the same way as an empty list.
                DismissLoadDialog();
                at_new_list.setVisibility(View.GONE);
                at_order_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}
