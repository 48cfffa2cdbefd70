package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Confirm_Order_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_XiangQing_Activity;
import com.example.cjn.myapplication.Adapter.AT_Home_FuJin_Adapter;
import com.example.cjn.myapplication.Adapter.AT_Shop_List_Dialog_Adapter;
import com.example.cjn.myapplication.Entry.AT_Shop_Item_Entry;
import com.example.cjn.myapplication.Entry.AT_Shop_List_Eentry;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopTest extends ScreenTestBase {

    private static RecyclerView list(View root, int id) {
        RecyclerView recycler = root.findViewById(id);
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return recycler;
    }

    /** The row the screen's adapter binds at that position, laid out or not. */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView recycler, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String row(RecyclerView recycler, int position, int id) {
        return ((TextView) item(recycler, position).findViewById(id)).getText().toString();
    }

    private static boolean shown(RecyclerView recycler, int position, int id) {
        return item(recycler, position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void shopToItemToOrder() {
        signIn("13800002101");
        MainActivity main = launch(MainActivity.class);
        RecyclerView shops = list(main.getWindow().getDecorView(), R.id.at_shops_recy);
        assertEquals(3, shops.getAdapter().getItemCount());
        assertEquals("鲜果时光水果店", row(shops, 0, R.id.at_shop_name));
        assertEquals("月销量1268", row(shops, 0, R.id.at_shop_xiaoliang));
        assertEquals("满50减10", row(shops, 0, R.id.at_shop_tag1));
        assertEquals("会员价", row(shops, 0, R.id.at_shop_tag2));
        assertTrue(shown(shops, 0, R.id.at_shop_tag2));
        assertEquals("新店开业", row(shops, 1, R.id.at_shop_tag1));
        assertTrue(shown(shops, 1, R.id.at_shop_tag1) && !shown(shops, 1, R.id.at_shop_tag2));

        tap(item(shops, 0).findViewById(R.id.at_item_click));
        AT_Shop_Item_Activity shop = opened(main, AT_Shop_Item_Activity.class);
        RecyclerView items = list(shop.getWindow().getDecorView(), R.id.at_shop_item_recy);
        assertEquals("鲜果时光水果店", text(shop, R.id.at_shop_item_name));
        assertEquals("08:00-22:00", text(shop, R.id.at_shop_item_time));
        assertEquals("北京市朝阳区阜通东大街6号", text(shop, R.id.at_shop_item_address));
        assertEquals("查看全部3件商品", text(shop, R.id.at_shop_item_listsize));
        assertEquals("水果月卡（每周一份）", row(items, 0, R.id.at_shop_list1_name));
        assertEquals("159.00", row(items, 0, R.id.at_shop_list1_money));
        assertEquals("原价199.00", row(items, 0, R.id.at_shop_list1_allmoney));
        assertEquals("立省40.00", row(items, 0, R.id.at_shop_list1_shengmoney));
        assertEquals("热卖", row(items, 0, R.id.at_shop_list1_tag1));
        assertTrue(shown(items, 0, R.id.at_shop_list1_tag1));
        assertTrue(!shown(items, 2, R.id.at_shop_list1_tag1));

        tap(item(items, 0).findViewById(R.id.at_itemclick));
        AT_Shop_XiangQing_Activity item = opened(shop, AT_Shop_XiangQing_Activity.class);
        RecyclerView intro = list(item.getWindow().getDecorView(), R.id.at_shop_xiangqing_jieshao_recy);
        RecyclerView notes = list(item.getWindow().getDecorView(), R.id.at_shop_xiangqing_xuzhi_recy);
        assertEquals("水果月卡（每周一份）", text(item, R.id.at_shop_list1_name));
        assertEquals("鲜果时光水果店", text(item, R.id.at_shop_list1_shop_name));
        assertEquals("159.00", text(item, R.id.at_shop_xq_money));
        assertEquals("原价￥199.00", text(item, R.id.at_shop_xq_allmoney));
        assertEquals("8折", text(item, R.id.at_shop_xq_zhe));
        assertEquals("热卖", text(item, R.id.at_shop_list1_tag1));
        assertEquals(2, intro.getAdapter().getItemCount());
        assertEquals("配送", row(intro, 1, R.id.at_jieshao_title));
        assertEquals("每周六上午送货上门", row(intro, 1, R.id.at_jieshao_content));
        assertEquals("使用规则", row(notes, 1, R.id.at_xuzhi_title));

        tap(item.findViewById(R.id.at_sho_xq_buying));
        AT_Confirm_Order_Activity confirm = opened(item, AT_Confirm_Order_Activity.class);
        assertEquals("水果月卡（每周一份）", text(confirm, R.id.at_confirm_item_name));
        assertEquals("鲜果时光水果店", text(confirm, R.id.at_confirm_shop_name));
        tap(confirm.findViewById(R.id.at_confirm_submit));
        AT_Order_Activity orders = opened(confirm, AT_Order_Activity.class);
        assertEquals("下单成功", latestToast());
        assertTrue(confirm.isFinishing());
        RecyclerView rows = list(orders.getWindow().getDecorView(), R.id.at_order_jelu_reyc);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("水果月卡（每周一份）", row(rows, 0, R.id.at_order_item_name));
        assertEquals("￥159.00", row(rows, 0, R.id.at_order_price));
        assertTrue(row(rows, 0, R.id.at_order_no).startsWith("订单号：OD"));
    }

    @Test
    public void allItemsDialogAndLoggedOutSubmit() {
        AT_Shop_Item_Activity shop = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                AT_Shop_Item_Activity.class).putExtra("shopId", "S02"), AT_Shop_Item_Activity.class);
        idleUntil(() -> text(shop, R.id.at_shop_item_listsize).equals("查看全部2件商品"));
        tap(shop.findViewById(R.id.at_shop_item_listsize));
        RecyclerView all = list(latestDialog().getWindow().getDecorView(), R.id.at_btm_dialog);
        assertEquals("下午茶双人套餐", row(all, 1, R.id.at_shop_list1_name));
        tap(item(all, 1).findViewById(R.id.at_itemclick));
        AT_Shop_XiangQing_Activity item = opened(shop, AT_Shop_XiangQing_Activity.class);
        idleUntil(() -> text(item, R.id.at_shop_list1_name).equals("下午茶双人套餐"));
        assertEquals("下午茶双人套餐", text(item, R.id.at_shop_list1_name));

        tap(item.findViewById(R.id.at_sho_xq_buying));
        AT_Confirm_Order_Activity confirm = opened(item, AT_Confirm_Order_Activity.class);
        tap(confirm.findViewById(R.id.at_confirm_submit));
        opened(confirm, AT_Longin_Activity.class);
    }

    @Test
    public void ordersPlaceholderWhenLoggedOutOrEmpty() {
        assertNoOrders(launch(AT_Order_Activity.class));
        signIn("13800002103");
        assertNoOrders(launch(AT_Order_Activity.class));
    }

    private static void assertNoOrders(AT_Order_Activity orders) {
        idleUntil(() -> orders.findViewById(R.id.at_order_nolist).isShown());
        assertTrue(orders.findViewById(R.id.at_order_nolist).isShown());
        assertTrue(!orders.findViewById(R.id.at_new_list).isShown());
    }

    @Test
    public void shopTagRules() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        String both = "{\"shopName\":\"丁\",\"tagList\":[{\"value\":\"满减\",\"code\":\"#FF6A3D\"},{\"value\":\"新店\",\"code\":\"#1BACD7\"}]},";
        AT_Shop_List_Eentry entry = new Gson().fromJson("{\"code\":\"0000\",\"data\":{\"localShopInfo\":{\"otherShopsVOList\":["
                + both + "{\"shopName\":\"甲\",\"tagList\":[{\"value\":\"\",\"code\":\"#FF6A3D\"},{\"value\":\"会员价\",\"code\":\"#1BACD7\"}]},"
                + "{\"shopName\":\"乙\",\"tagList\":[{\"value\":\"满减\",\"code\":\"#FF6A3D\"},{\"value\":\"新店\",\"code\":\"\"}]},"
                + "{\"shopName\":\"戊\",\"tagList\":[{\"value\":\"\",\"code\":\"\"}]}," + both
                + "{\"shopName\":\"己\"}," + both + "{\"shopName\":\"丙\",\"tagList\":[]}]}}}", AT_Shop_List_Eentry.class);
        AT_Home_FuJin_Adapter shops = new AT_Home_FuJin_Adapter(host);
        shops.setmList(entry.getData().getLocalShopInfo().getOtherShopsVOList());
        String[][] expected = {{"满减", "新店"}, {"会员价", null}, {"满减", null}, {null, null}, {"满减", "新店"},
                {null, null}, {"满减", "新店"}, {null, null}};
        AT_Home_FuJin_Adapter.ViewHolder row = shops.onCreateViewHolder(parent, 0);
        for (int i = 0; i < expected.length; i++) {
            shops.onBindViewHolder(row, i);
            assertTag(expected[i][0], row.at_shop_tag1);
            assertTag(expected[i][1], row.at_shop_tag2);
        }

        AT_Shop_Item_Entry items = new Gson().fromJson("{\"code\":\"0000\",\"data\":{\"shop\":{\"itemnfoList\":["
                + "{\"itemName\":\"甲\",\"value\":\"热卖\",\"code\":\"\"},{\"itemName\":\"乙\"}]}}}", AT_Shop_Item_Entry.class);
        AT_Shop_List_Dialog_Adapter adapter = new AT_Shop_List_Dialog_Adapter(host);
        adapter.setmList(items.getData().getShop().getItemnfoList());
        for (int i = 0; i < 2; i++) {
            AT_Shop_List_Dialog_Adapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertTag(null, holder.itemView.findViewById(R.id.at_shop_list1_tag1));
        }
    }

    private static void assertTag(String value, View tag) {
        assertEquals(value != null, tag.getVisibility() == View.VISIBLE);
        if (value != null) {
            assertEquals(value, ((TextView) tag).getText().toString());
        }
    }
}
