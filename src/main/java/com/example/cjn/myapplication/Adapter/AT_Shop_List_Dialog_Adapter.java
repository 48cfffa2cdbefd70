/*
 * Lists a shop's items in a dialog's RecyclerView, with each row showing the item name, discounted
 * price, original price, savings and an optional coloured tag. setmList replaces the data and
 * redraws every row. onBindViewHolder fills each recycled row from mList, and a tap reports the
 * row position to the listener registered through setonItemClick.
 */
package com.example.cjn.myapplication.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Shop_Item_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Shop_List_Dialog_Adapter extends RecyclerView.Adapter<AT_Shop_List_Dialog_Adapter.ViewHolder>{

    Activity context;
    /**
     * Starts empty so getItemCount is 0 before data arrives. If setmList is later given null, that
     * is also counted as 0 rows.
     */
    List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> mList = new ArrayList<>();

    public AT_Shop_List_Dialog_Adapter(Activity context){
        this.context = context;
    }

    /**
     * The caller's list is kept by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Shop_List_Dialog_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_list_dialog_item,parent,false);
        AT_Shop_List_Dialog_Adapter.ViewHolder holder = new AT_Shop_List_Dialog_Adapter.ViewHolder(convertView);
        return holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(AT_Shop_List_Dialog_Adapter.ViewHolder holder, final int position) {
        holder.mPosition =  position;
        // Each price gets a text prefix, so a normal price of 30 becomes "原价30" and discounts of 5
        // become "立省5". The ""+ concatenation shows null values as "null".
        holder.at_shop_list1_name.setText(""+mList.get(position).getItemName());
        holder.at_shop_list1_money.setText(""+mList.get(position).getPriceDiscount());
        holder.at_shop_list1_allmoney.setText("原价"+mList.get(position).getPriceNormal());
        holder.at_shop_list1_shengmoney.setText("立省"+mList.get(position).getDiscounts());

        // The tag is shown only when value and code are non-null and non-empty;
        // every other case hides it, so a reused row does not keep a previous item's tag.
        if(mList.get(position).getValue()!=null){
            if(!mList.get(position).getValue().equals("")&&mList.get(position).getCode()!=null&&!mList.get(position).getCode().equals("")){
                holder.at_shop_list1_tag1.setVisibility(View.VISIBLE);
                holder.at_shop_list1_tag1.setText(""+mList.get(position).getValue());

                // A fresh drawable is built on every bind, so rows never share a background. The
                // corner radius of 15 is in pixels, not dp.
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setCornerRadius(15);
                // Color.parseColor throws IllegalArgumentException when the code is not a colour
                // string it can parse.
                myGrad.setColor(Color.parseColor(""+mList.get(position).getCode()));
                holder.at_shop_list1_tag1.setBackground(myGrad);

            }else{
                holder.at_shop_list1_tag1.setVisibility(View.GONE);
            }
        }else{
            holder.at_shop_list1_tag1.setVisibility(View.GONE);
        }

        // The position is captured when the row is bound. Clicking before setonItemClick has been
        // called would call a null listener.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing rather than failing.
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public int mPosition;
        TextView at_shop_list1_name,at_shop_list1_money,at_shop_list1_allmoney,at_shop_list1_shengmoney,at_shop_list1_bay,at_shop_list1_tag1,at_shop_list1_tag2;
        LinearLayout at_itemclick;

        public ViewHolder(View convertView) {

            super(convertView);

            at_itemclick = convertView.findViewById(R.id.at_itemclick);
            at_shop_list1_name = convertView.findViewById(R.id.at_shop_list1_name);
            at_shop_list1_money = convertView.findViewById(R.id.at_shop_list1_money);
            at_shop_list1_allmoney = convertView.findViewById(R.id.at_shop_list1_allmoney);
            at_shop_list1_shengmoney = convertView.findViewById(R.id.at_shop_list1_shengmoney);
            at_shop_list1_bay = convertView.findViewById(R.id.at_shop_list1_bay);
            at_shop_list1_tag1 = convertView.findViewById(R.id.at_shop_list1_tag1);
            at_shop_list1_tag2 = convertView.findViewById(R.id.at_shop_list1_tag2);
            convertView.setTag(this);
        }
    }


    /**
     * Set through setonItemClick. It must not be null by the time any row can be tapped.
     */
    private onItemClick onItemClick;

    public interface onItemClick{
        public void onItemClick(int postion);
    }

    public void setonItemClick(onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
}
