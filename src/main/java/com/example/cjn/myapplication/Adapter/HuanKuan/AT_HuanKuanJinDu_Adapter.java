/*
 * Shows a loan's repayment schedule, one row per installment with its period number, due time, a
 * status label, the amount and an interest line that adds a penalty only when one is owed. Data
 * comes in through setmList, which redraws the whole list. onBindViewHolder reads every field from
 * the list element at the given position, and taps on a row go to the callback registered with
 * setonItemClick.
 */
package com.example.cjn.myapplication.Adapter.HuanKuan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_HuanKuanJinDu_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_HuanKuanJinDu_Adapter extends RecyclerView.Adapter<AT_HuanKuanJinDu_Adapter.ViewHolder> {
    Activity context;
    List<AT_HuanKuanJinDu_Entry.DataBean.PlanListBean> mList=new ArrayList<>();

    private onItemClick onItemClick;
    public void setmList( List<AT_HuanKuanJinDu_Entry.DataBean.PlanListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_HuanKuanJinDu_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_huankuanjindu_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition=position;
        holder.at_hkjd_qi.setText(mList.get(position).getPeriods()+"期");
        // Joining with an empty string makes the argument a String, so setText treats it as text
        // and not, for an int, as a resource id.
        holder.at_hkjd_time.setText(mList.get(position).getRepayTime()+"");
        // The current-period flag is checked first, so an installment flagged 1 shows the
        // current-period label even when its status is "20". The status is read only when the flag
        // is not 1, and then it must be non-null. Codes 11, 20 and 10 map to settled, overdue and
        // normal. Any other code clears the label, so a reused row carries no text from an earlier
        // bind.
        if (mList.get(position).getIsCurrent()==1){
            holder.at_hkjd_iscurrent.setText("本期");
        }else if (mList.get(position).getRepayStatus().equals("11")) {
            holder.at_hkjd_iscurrent.setText("已结清");
        }else if (mList.get(position).getRepayStatus().equals("20")){
            holder.at_hkjd_iscurrent.setText("已逾期");
        }else if (mList.get(position).getRepayStatus().equals("10")){
            holder.at_hkjd_iscurrent.setText("正常");
        }else {
            holder.at_hkjd_iscurrent.setText("");
        }

        holder.at_hkjd_moeny.setText(mList.get(position).getAmount()+"元");
        // The penalty is compared as text, so only the exact string "0.00" counts as no penalty,
        // and getDefaut must not return null. With interest "12.50" and penalty "3.00", the line
        // reads interest 12.50 yuan, penalty 3.00 yuan.
        if (mList.get(position).getDefaut().equals("0.00")){
            holder.at_hkjd_interest.setText("含利息"+mList.get(position).getInterest()+"元");
        }else {
            holder.at_hkjd_interest.setText("含利息"+mList.get(position).getInterest()+"元,罚息"+mList.get(position).getDefaut()+"元");
        }



        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time to the listener set through
                // setonItemClick, which must be set before the first tap.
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

       TextView at_hkjd_qi;
        TextView at_hkjd_time;

        TextView at_hkjd_iscurrent;
        TextView at_hkjd_moeny;
        TextView at_hkjd_interest;

        RelativeLayout at_itemclick;
        /**
         * The position from the latest bind, reachable from the row view through the tag set
         * below.
         */
        public int mPosition;

        public ViewHolder(View itemView) {
            super(itemView);

            at_itemclick=itemView.findViewById(R.id.at_itemclick);
            at_hkjd_qi=itemView.findViewById(R.id.at_hkjd_qi);
            at_hkjd_time=itemView.findViewById(R.id.at_hkjd_time);
            at_hkjd_iscurrent=itemView.findViewById(R.id.at_hkjd_iscurrent);
            at_hkjd_moeny=itemView.findViewById(R.id.at_hkjd_moeny);
            at_hkjd_interest=itemView.findViewById(R.id.at_hkjd_interest);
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
