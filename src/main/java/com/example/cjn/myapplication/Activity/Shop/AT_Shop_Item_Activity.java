/*
 * Loads one shop's details by shopId and shows them, with the shop's items in a vertical list and,
 * on request, in a bottom dialog. initView reads shopId from the intent, sets up pull-to-refresh
 * and the list in initAll, then calls Api_getShopInfo; a pull to refresh runs the same request
 * again. Each reply replaces entry, and the item rows, the dialog rows, the dial button and the
 * dialog all read the shop from the current entry, so they depend on a reply having arrived. A row
 * position maps to an item index because onResponse gives the adapter that same item list.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Shop_List_Dialog_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Shop_Item_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

/**
 * One shop's page: name, monthly sales, hours, address, a dial button and the shop's items. A
 * tap on an item opens its detail; "查看全部" shows every item in a bottom dialog.
 */
public class AT_Shop_Item_Activity extends BaseActivity {
    @BindView(R.id.at_shop_item_web)
    WebView at_shop_item_web;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_item_name)
    TextView at_shop_item_name;
    @BindView(R.id.at_shop_item_xiaoliang)
    TextView at_shop_item_xiaoliang;
    @BindView(R.id.at_shop_item_time)
    TextView at_shop_item_time;
    @BindView(R.id.at_shop_item_address)
    TextView at_shop_item_address;
    @BindView(R.id.at_shop_item_listsize)
    TextView at_shop_item_listsize;
    @BindView(R.id.at_shop_item_recy)
    RecyclerView at_shop_item_recy;
    @BindView(R.id.at_shop_heng_recy)
    RecyclerView at_shop_heng_recy;
    AT_Shop_List_Dialog_Adapter adapter;
    BottomDialog bottomDialog;
    /**
     * Read from the intent extras and sent with every shop request, including refreshes.
     */
    public String shopId = "";
    /**
     * Starts empty and is replaced by each parsed reply. Every tap handler reads through whichever
     * entry is current.
     */
    AT_Shop_Item_Entry entry = new AT_Shop_Item_Entry();

    public static void newInstance(Activity activity, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        Intent intent = new Intent(activity, AT_Shop_Item_Activity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_item;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        // The intent must carry extras holding shopId, as newInstance puts there.
        shopId = getIntent().getExtras().getString("shopId");
        // initAll must run first, because onResponse calls adapter.setmList and finishRefresh on
        // objects that initAll sets up.
        initAll();
        Api_getShopInfo();
    }

    public void initAll() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        // Only pull-down refresh is enabled; loading more at the bottom is turned off.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull repeats the same request. Every callback branch calls finishRefresh, so
                // the header stops on success, failure and error alike.
                Api_getShopInfo();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_shop_item_recy.setLayoutManager(manager);
        adapter = new AT_Shop_List_Dialog_Adapter(this);
        at_shop_item_recy.setAdapter(adapter);
        at_shop_item_recy.setNestedScrollingEnabled(false);
        // The position indexes entry's item list. For example, tapping the third row (position 2)
        // opens the detail for getItemnfoList().get(2).getItemId().
        adapter.setonItemClick(new AT_Shop_List_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                AT_Shop_XiangQing_Activity.newInstance(AT_Shop_Item_Activity.this,
                        entry.getData().getShop().getItemnfoList().get(position).getItemId());
            }
        });
        // The shop reply holds nothing for the horizontal list, so it stays empty.
        at_shop_heng_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @OnClick({R.id.at_title_back, R.id.at_shop_item_address, R.id.at_shop_item_listsize, R.id.at_shop_item_timecilick, R.id.at_shop_phone})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_shop_phone:
                // ACTION_DIAL opens the dialer with the shop's number filled in and does not place
                // the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entry.getData().getShop().getPhone()));
                startActivity(intent);
                break;
            case R.id.at_shop_item_listsize:
                List_Dialog();
                break;
        }
    }

    /********************************************
     * 功能描述: 全部商品
     ********************************************/
    public void List_Dialog() {
        // The dialog is built from scratch on each tap: a new view, a new adapter and a new
        // BottomDialog.
        View view = View.inflate(this, R.layout.bottomdialog_liebiao, null);
        RecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        ImageView imageView = view.findViewById(R.id.at_dia_back);
        textView.setText("全部商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AT_Shop_List_Dialog_Adapter dialog_adapter = new AT_Shop_List_Dialog_Adapter(this);
        recyclerView.setAdapter(dialog_adapter);
        // The dialog shows the same list object as the main adapter, so its positions map to item
        // ids the same way.
        dialog_adapter.setmList(entry.getData().getShop().getItemnfoList());
        dialog_adapter.setonItemClick(new AT_Shop_List_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                AT_Shop_XiangQing_Activity.newInstance(AT_Shop_Item_Activity.this,
                        entry.getData().getShop().getItemnfoList().get(position).getItemId());
            }
        });
        // The field is reassigned on every open. The back arrow's listener reads the field when
        // clicked, so it dismisses the most recently opened dialog.
        bottomDialog = new BottomDialog(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    //商家详情
    public void Api_getShopInfo() {
        // Every callback branch dismisses the loading dialog and ends the refresh, so neither is
        // left showing.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("shopId", shopId);
        OkhttpUtil.okHttpPost("https://www.shopapp.example/shopApi/shop/getShopInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                Gson gson = new Gson();
                // The parsed reply replaces entry before any view is updated, so tap handlers
                // fired afterwards see the new shop.
                entry = gson.fromJson(response, AT_Shop_Item_Entry.class);
                at_shop_item_name.setText("" + entry.getData().getShop().getShopName());
                // The sales count follows the label directly; a count of 120, for example, shows
                // 月销量120.
                at_shop_item_xiaoliang.setText("月销量" + entry.getData().getShop().getSellCounts());
                at_shop_item_time.setText("" + entry.getData().getShop().getBusinessHours());
                at_shop_item_address.setText("" + entry.getData().getShop().getAddress());
                adapter.setmList(entry.getData().getShop().getItemnfoList());
                if (entry.getData().getShop().getItemnfoList() != null) {
                    // Set only when the item list is present. For example, 5 items show 查看全部5件商品;
                    // with no list, the label keeps its previous text.
                    at_shop_item_listsize.setText("查看全部" + entry.getData().getShop().getItemnfoList().size() + "件商品");
                }
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
