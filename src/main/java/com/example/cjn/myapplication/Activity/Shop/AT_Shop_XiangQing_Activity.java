/*
 * Shows the details of one shop item. newInstance starts the screen with an item id, and initView
 * reads that id back, sets up two vertical lists and posts a request for the item's info. When the
 * response arrives, Gson parses it into entry. The item name, shop name, price, discount rate and
 * an optional coloured tag are then filled in. Two JSON strings inside the response are parsed a
 * second time into the introduction and purchase-notes lists, which go to their adapters. The buy
 * button reads the shop and item names from entry, which only the response handler replaces.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Shop_XQ_XuZhi_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Shop_JieShao;
import com.example.cjn.myapplication.Entry.AT_Shop_XiangQing_Entry;
import com.example.cjn.myapplication.Entry.AT_Shop_XuZhi;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_XiangQing_Activity  extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_shop_xiangqing_xuzhi_recy)
    RecyclerView at_shop_xiangqing_xuzhi_recy;
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    /**
     * Both adapters are created in initAll, and the response handler pushes lists into them, so
     * initAll must run before Api_getShopInfo, as it does in initView.
     */
    AT_Shop_XQ_XuZhi_Adapter at_shop_xuzhi_atapter;
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    @BindView(R.id.at_shop_list1_money)
    TextView at_shop_list1_money;
    @BindView(R.id.at_shop_list1_name)
    TextView at_shop_list1_name;
    @BindView(R.id.at_shop_list1_shop_name)
    TextView at_shop_list1_shop_name;
    @BindView(R.id.at_shop_list1_tag1)
    TextView at_shop_list1_tag1;
    @BindView(R.id.at_shop_xq_money)
    TextView at_shop_xq_money;
    @BindView(R.id.at_shop_xq_zhe)
    TextView at_shop_xq_zhe;
    @BindView(R.id.at_shop_xq_allmoney)
    TextView at_shop_xq_allmoney;
    List<AT_Shop_JieShao>jieshao_list=new ArrayList<>();//内容介绍
    List<AT_Shop_XuZhi>xuzhi_list=new ArrayList<>(); //购买须知
    /**
     * Starts this screen from the given activity with the id under the "itemId" extra, which
     * initView reads back.
     */
    public static void newInstance(Activity activity, String itemId){
        Bundle bundle = new Bundle();
        bundle.putString("itemId",itemId);
        Intent intent = new Intent(activity, AT_Shop_XiangQing_Activity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_xiangqing;
    }
    /**
     * Starts empty and is replaced in initView; it is sent as "itemsId" in the request and passed
     * as "itemSpecId" to the order screen.
     */
    public String  itemId="";
    @Override
    public void initView() {
        // Dark status-bar icons on a white status bar; fitsSystemWindows keeps the content below
        // the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        itemId= getIntent().getExtras().getString("itemId");
        at_title_tv.setText(R.string.at_shop_xiangqing);
        // Lists and adapters are set up before the request so they exist when the response
        // callback fills them.
        initAll();
        Api_getShopInfo();
    }
    public void initAll(){

        LinearLayoutManager manager=new LinearLayoutManager(this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(manager);
        at_shop_jiesao_atapter = new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        // With nested scrolling off, the list does not send nested scroll events to a scrolling
        // parent, so the page scrolls as a whole.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);
        LinearLayoutManager manager1=new LinearLayoutManager(this);
        at_shop_xiangqing_xuzhi_recy.setLayoutManager(manager1);
        at_shop_xuzhi_atapter=new AT_Shop_XQ_XuZhi_Adapter(this);
        at_shop_xiangqing_xuzhi_recy.setAdapter(at_shop_xuzhi_atapter);
        at_shop_xiangqing_xuzhi_recy.setNestedScrollingEnabled(false);
    }
    /**
     * Both ids are wired to this method by the binding class, which calls it with the clicked
     * view.
     */
    @OnClick({R.id.at_title_back,R.id.at_sho_xq_buying})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sho_xq_buying:
                Bundle bundle = new Bundle();
                // Concatenating with "" turns a null value into the text "null" instead of
                // throwing.
                bundle.putString ("itemSpecId", "" + itemId);
                bundle.putString ("items_shop_name", "" + entry.getData().getShopVIPCardVO().getShopName());
                bundle.putString ("items_item_name", "" + entry.getData().getShopVIPCardVO().getItemName());
                Intent intent = new Intent(this, AT_Confirm_Order_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition (R.anim.in_from_right, R.anim.out_from_left);
               break;
        }
    }

    /**
     * Starts as an empty instance; the response handler replaces it wholesale, and the buy branch
     * of onclick reads the names from it.
     */
    AT_Shop_XiangQing_Entry entry=new AT_Shop_XiangQing_Entry();
    public void Api_getShopInfo(){
        // The loading dialog shown here is dismissed in each of the three callbacks below.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Each request carries a fresh value from Utils.getRandomValue under key16.
        map.put("key16", Utils.getRandomValue());
        map.put("itemsId",itemId);
        OkhttpUtil.okHttpPost("https://api.example/shopApi/items/getIteamsInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson ();
                entry=gson.fromJson(response,AT_Shop_XiangQing_Entry.class);
                at_shop_list1_name.setText(""+entry.getData().getShopVIPCardVO().getItemName());
                at_shop_list1_shop_name.setText(""+entry.getData().getShopVIPCardVO().getShopName());
                at_shop_list1_money.setText(""+entry.getData().getShopVIPCardVO().getPriceDiscount());
                // If value is null, the tag keeps its layout visibility; otherwise it is hidden
                // when value or code is empty, and shown with text value and background colour
                // code.
                if(entry.getData().getShopVIPCardVO().getValue()!=null){
                    if(entry.getData().getShopVIPCardVO().getValue().equals("")|| entry.getData().getShopVIPCardVO().getCode().equals("")){
                        at_shop_list1_tag1.setVisibility(View.GONE);
                    }else{
                        at_shop_list1_tag1.setVisibility(View.VISIBLE);
                        at_shop_list1_tag1.setText(""+entry.getData().getShopVIPCardVO().getValue());
                        GradientDrawable myGrad=new GradientDrawable();
                        myGrad.setCornerRadius(15);
                        // Color.parseColor expects text such as "#FF6600" or "#80FF6600", so code
                        // must hold a colour in that form.
                        myGrad.setColor(Color.parseColor(""+entry.getData().getShopVIPCardVO().getCode()));
                        at_shop_list1_tag1.setBackground(myGrad);
                    }
                }
                // 内容介绍
                jieshao_list=gson.fromJson(entry.getData().getShopVIPCardVO().getContent(), new TypeToken<List<AT_Shop_JieShao>>(){}.getType());
                at_shop_jiesao_atapter.setmList(jieshao_list);

                xuzhi_list=gson.fromJson(entry.getData().getShopVIPCardVO().getSellRemark(), new TypeToken<List<AT_Shop_XuZhi>>(){}.getType());
                at_shop_xuzhi_atapter.setmList(xuzhi_list);

                at_shop_xq_money.setText(""+entry.getData().getShopVIPCardVO().getPriceDiscount());

                // The normal price is drawn struck through, next to the discounted price shown
                // above.
                at_shop_xq_allmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
                // For example, a normal price of 100 is shown as "原价￥100".
                at_shop_xq_allmoney.setText("原价￥"+entry.getData().getShopVIPCardVO().getPriceNormal());
                // For example, a rate of 8.5 is shown as "8.5折".
                at_shop_xq_zhe.setText(""+entry.getData().getShopVIPCardVO().getRate()+"折");
            }

            @Override
            public void Errordata(String data) {
                // On an error payload only the dialog is dismissed; the views keep their earlier
                // content.
                DismissLoadDialog();
            }
        });
    }
}
