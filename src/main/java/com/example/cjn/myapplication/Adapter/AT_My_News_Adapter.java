/*
 * Binds each message's title, content and creation time into rows inflated from at_news_item. A
 * tap on a row's at_itemclick area is reported to a listener by position. The listener must be set
 * through setonItemClick before any row is tapped, because onBindViewHolder calls it directly.
 * setmList swaps in a new list and redraws every row, and a null list shows no rows because
 * getItemCount counts null as empty.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_My_News_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's messages with title, content and time, one row per MsgListBean.
 */
public class AT_My_News_Adapter extends RecyclerView.Adapter<AT_My_News_Adapter.ViewHolder> {

    Activity context;
    /**
     * Starts empty, so getItemCount returns 0 before the first setmList.
     */
    List<AT_My_News_Entry.DataBean.MsgListBean> mList = new ArrayList<>();

    public AT_My_News_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, and notifyDataSetChanged rebinds all rows at once.
     */
    public void setmList(List<AT_My_News_Entry.DataBean.MsgListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_news_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition = position;
        // Prefixing "" makes each argument a String whatever the getter returns, so setText never
        // takes a number as a resource id.
        holder.at_news_title.setText("" + mList.get(position).getTitle());
        holder.at_news_content.setText("" + mList.get(position).getContent());
        holder.at_news_time.setText("" + mList.get(position).getCreateTime());

        // A new listener is attached on every bind and captures the position passed to that bind
        // call.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so the RecyclerView never indexes into it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView at_news_title, at_news_content, at_news_time;
        LinearLayout at_itemclick;

        public ViewHolder(View convertView) {
            super(convertView);
            at_itemclick = convertView.findViewById(R.id.at_itemclick);
            at_news_title = convertView.findViewById(R.id.at_news_title);
            at_news_content = convertView.findViewById(R.id.at_news_content);
            at_news_time = convertView.findViewById(R.id.at_news_time);
            convertView.setTag(this);
        }
    }


    /**
     * Stays null until setonItemClick is called, and row taps call it without a check.
     */
    private onItemClick onItemClick;

    public interface onItemClick {
        public void onItemClick(int postion);
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
