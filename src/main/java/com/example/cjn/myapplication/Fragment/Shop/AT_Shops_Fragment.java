/*
 * Builds the shop tab: it sets the status bar, wires pull-to-refresh and the list, then requests
 * the shop list. Every outcome of the request closes the loading dialog and ends the refresh
 * animation: a success, an error reply or a network failure. A successful reply replaces entry.
 * The row tap reads the shop id from that same entry by position, so the list and the tap handler
 * stay in step.
 */
package com.example.cjn.myapplication.Fragment.Shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.myapplication.Adapter.AT_Home_FuJin_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_Shop_List_Eentry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The shop tab: lists the shops with pull-to-refresh. Tapping a row opens that shop's page.
 */
public class AT_Shops_Fragment extends BaseFragment {
    @BindView(R.id.at_shops_recy)
    RecyclerView at_shops_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    AT_Home_FuJin_Adapter adapter;
    /**
     * Holds the last successful reply. Row taps index into its otherShopsVOList, the same list
     * that is handed to the adapter.
     */
    AT_Shop_List_Eentry entry = new AT_Shop_List_Eentry();

    public static AT_Shops_Fragment newInstance() {
        return new AT_Shops_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shops;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // initall runs first, so the adapter exists when onResponse calls setmList.
        initall();
        Api_getShopList();
    }

    public void initall() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        // Only pull-down refresh is used; loading more at the bottom is turned off, so the whole
        // list comes from one request.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新时加载
                Api_getShopList();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        at_shops_recy.setLayoutManager(linearLayoutManager);
        adapter = new AT_Home_FuJin_Adapter(getActivity());
        at_shops_recy.setAdapter(adapter);
        //点击事件
        adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position is the row index in the adapter. It matches the index in entry's list
                // because both come from the same reply.
                AT_Shop_Item_Activity.newInstance(getActivity(),
                        entry.getData().getLocalShopInfo().getOtherShopsVOList().get(position).getShopId());
            }
        });
    }

    //商家列表
    public void Api_getShopList() {
        // A pull-to-refresh also shows the loading dialog, on top of the refresh header.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.shopapp.example/shopApi/shop/getShopList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // finishRefresh is called on every outcome, so the header stops after a pull
                // whether or not the request succeeded.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_Shop_List_Eentry.class);
                adapter.setmList(entry.getData().getLocalShopInfo().getOtherShopsVOList());
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
