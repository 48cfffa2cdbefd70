/*
 * Shows the shop and item names taken from the starting intent's extras and submits an order for
 * the itemSpecId passed the same way. A tap on submit first checks U_Login.Initent_Login. When it
 * returns true, Api_submit posts the order; otherwise the login screen opens and nothing is sent.
 * A successful reply shows a toast, opens AT_Order_Activity and finishes this screen, so pressing
 * back from the order list skips the confirmation. A failure or an error reply only dismisses the
 * loading dialog, and the user stays here.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Order confirmation, started by the item detail with the extras itemSpecId, items_shop_name and
 * items_item_name. Submitting places the order and opens the order list; logged out, the button
 * opens the login screen instead.
 */
public class AT_Confirm_Order_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_confirm_shop_name)
    TextView at_confirm_shop_name;
    @BindView(R.id.at_confirm_item_name)
    TextView at_confirm_item_name;

    /**
     * Filled in initView and sent unchanged with each submit.
     */
    public String itemSpecId = "";

    @Override
    public int getLayoutId() {
        return R.layout.at_confirm_order;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("确认订单");
        // The starting intent must carry extras, since they are read without a check. The three
        // keys read here are the ones the caller supplies.
        Bundle bundle = getIntent().getExtras();
        itemSpecId = bundle.getString("itemSpecId");
        // Prefixing "" turns a missing name extra into the text "null" instead of passing null to
        // setText.
        at_confirm_shop_name.setText("" + bundle.getString("items_shop_name"));
        at_confirm_item_name.setText("" + bundle.getString("items_item_name"));
    }

    @OnClick({R.id.at_title_back, R.id.at_confirm_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_confirm_submit:
                // Initent_Login's boolean alone decides between submitting and opening the login
                // screen.
                if (U_Login.Initent_Login(this)) {
                    Api_submit();
                } else {
                    AT_Longin_Activity.newInstance(this);
                }
                break;
        }
    }

    //提交订单
    public void Api_submit() {
        // All three callback branches dismiss the loading dialog, and only onResponse leaves the
        // screen.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("itemSpecId", "" + itemSpecId);
        OkhttpUtil.okHttpPost("https://www.shopapp.example/shopApi/order/submit", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("下单成功");
                // The order list is started before finish(), so it opens on top of whatever lay
                // beneath this screen.
                AT_Order_Activity.newInstance(AT_Confirm_Order_Activity.this);
                finish();
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
            }
        });
    }
}
