/*
 * Fills rows from at_shop_xq_xuzhi_item with each AT_Shop_XuZhi entry's title and content.
 * setmList replaces the list and redraws all rows, and a null list gives no rows because
 * getItemCount returns 0 for it.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Shop_XuZhi;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the purchase notes (购买须知) of an item, one title and content row per entry.
 */
public class AT_Shop_XQ_XuZhi_Adapter extends RecyclerView.Adapter<AT_Shop_XQ_XuZhi_Adapter.ViewHolder> {

    Activity context;
    /**
     * Starts empty, so no rows are shown until setmList is called.
     */
    List<AT_Shop_XuZhi> mList = new ArrayList<>();

    public AT_Shop_XQ_XuZhi_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and rebinds every row.
     */
    public void setmList(List<AT_Shop_XuZhi> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_xq_xuzhi_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition = position;
        // Prefixing "" makes each argument a String whatever the getter returns, so setText never
        // takes a number as a resource id.
        holder.at_xuzhi_title.setText("" + mList.get(position).getTitle());
        holder.at_xuzhi_content.setText("" + mList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder never reads from it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView at_xuzhi_title, at_xuzhi_content;

        public ViewHolder(View convertView) {
            super(convertView);
            at_xuzhi_title = convertView.findViewById(R.id.at_xuzhi_title);
            at_xuzhi_content = convertView.findViewById(R.id.at_xuzhi_content);
            convertView.setTag(this);
        }
    }
}
