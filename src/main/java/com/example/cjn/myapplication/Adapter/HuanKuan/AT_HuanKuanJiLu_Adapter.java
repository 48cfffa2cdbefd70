/*
 * Shows a list of repayment records in a RecyclerView, one row per record with its date, amount
 * and a status label, and passes taps on a row to a listener. The caller supplies the records
 * through setmList, which redraws the whole list, and registers the tap callback with
 * setonItemClick. onCreateViewHolder inflates a row and looks up its views once, and
 * onBindViewHolder refills those views each time the row is reused for another position.
 */
package com.example.cjn.myapplication.Adapter.HuanKuan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_HuakKuanJiLu_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_HuanKuanJiLu_Adapter extends RecyclerView.Adapter<AT_HuanKuanJiLu_Adapter.ViewHolder> {
    Activity context;
    /**
     * Starts as an empty list, so the count is zero before any data arrives. setmList stores the
     * caller's list itself rather than a copy, and a null list also gives a count of zero.
     */
    List<AT_HuakKuanJiLu_Entry.DataBean.RepayRecordListBean> mList=new ArrayList<>();

    private onItemClick onItemClick;
    public void setmList( List<AT_HuakKuanJiLu_Entry.DataBean.RepayRecordListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_HuanKuanJiLu_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_huankuanjilu_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind stores the position on the holder, and the holder can be reached from the row
        // view through its tag.
        holder.mPosition=position;
        // The date and amount are joined to fixed suffix text meaning repayment and yuan, so an
        // amount of 500 shows as 500 followed by the yuan sign.
        holder.at_hkjl_time.setText(mList.get(position).getRepayDate()+"还款");
        holder.at_hkjl_moeny.setText(mList.get(position).getRepayAmount()+"元");




       // The status must not be null, because equals is called on it. R2, R3 and R4 map to in
       // progress, succeeded and failed. Any other code leaves the label empty.
       holder.at_hkjl_r.setText("");
       if (mList.get(position).getRepayStatus().equals("R2")){
           holder.at_hkjl_r.setText("还款中");
       }
        if (mList.get(position).getRepayStatus().equals("R3")){
            holder.at_hkjl_r.setText("还款成功");
        }
        if (mList.get(position).getRepayStatus().equals("R4")){
            holder.at_hkjl_r.setText("还款失败");
        }

        // The listener keeps the position it was bound with. setonItemClick must have been called
        // before any tap, because onItemClick is called without a null check.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

       TextView at_hkjl_time;
        TextView at_hkjl_moeny;

        TextView at_hkjl_r;

        RelativeLayout at_itemclick;
        public int mPosition;

        public ViewHolder(View itemView) {
            super(itemView);

            at_itemclick=itemView.findViewById(R.id.at_itemclick);
            at_hkjl_time=itemView.findViewById(R.id.at_hkjl_time);
            at_hkjl_moeny=itemView.findViewById(R.id.at_hkjl_moeny);
            at_hkjl_r=itemView.findViewById(R.id.at_hkjl_r);
            // Tagging the row view with its holder lets code that has only the view get back to
            // the bound fields and mPosition.
            itemView.setTag(this);
        }
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    public void setonItemClick(onItemClick listener) {
        this.onItemClick = listener;
    }

}
