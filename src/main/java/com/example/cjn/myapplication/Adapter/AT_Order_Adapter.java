/*
 * Fills rows from at_order_item with each order's item name, shop name, price, order number and
 * time. setmList swaps in a new list and redraws all rows. A null list shows nothing, since
 * getItemCount returns 0 for it. Rows have no click handling.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Order_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's orders with item, shop, price, order number and time, one row per order.
 */
public class AT_Order_Adapter extends RecyclerView.Adapter<AT_Order_Adapter.ViewHolder> {

    Activity context;
    /**
     * Starts empty, so the list shows no rows until setmList is called.
     */
    List<AT_Order_Entry.DataBean.OrderListBean> mList = new ArrayList<>();

    public AT_Order_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and rebinds every row.
     */
    public void setmList(List<AT_Order_Entry.DataBean.OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_order_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition = position;
        holder.at_order_item_name.setText("" + mList.get(position).getItemName());
        holder.at_order_shop_name.setText("" + mList.get(position).getShopName());
        // The price follows the currency sign directly; a price of 25 shows ￥25.
        holder.at_order_price.setText("￥" + mList.get(position).getPrice());
        // The order number follows the fixed label; order 1001 shows 订单号：1001.
        holder.at_order_no.setText("订单号：" + mList.get(position).getOrderNo());
        holder.at_order_time.setText("" + mList.get(position).getOrderTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never asked to index into it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView at_order_item_name, at_order_shop_name, at_order_price, at_order_no, at_order_time;

        public ViewHolder(View convertView) {
            super(convertView);
            at_order_item_name = convertView.findViewById(R.id.at_order_item_name);
            at_order_shop_name = convertView.findViewById(R.id.at_order_shop_name);
            at_order_price = convertView.findViewById(R.id.at_order_price);
            at_order_no = convertView.findViewById(R.id.at_order_no);
            at_order_time = convertView.findViewById(R.id.at_order_time);
            convertView.setTag(this);
        }
    }
}
