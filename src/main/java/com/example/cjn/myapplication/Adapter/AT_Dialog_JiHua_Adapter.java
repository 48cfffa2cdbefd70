/*
 * Shows a repayment schedule in a RecyclerView, with one row per installment giving its stage,
 * amount, due day, and principal and interest breakdown. Callers pass the schedule list through
 * setmList, which replaces the list and redraws every row. A tap on a row reports that row's
 * position to the listener set with setonItemClick.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Dialog_JiHua_Adapter extends RecyclerView.Adapter<AT_Dialog_JiHua_Adapter.ViewHolder>{

    Activity context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setmList may replace it with
     * null, which getItemCount also treats as empty.
     */
    List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> mList = new ArrayList<>();
    private AT_Dialog_JiHua_Adapter.onItemClick onItemClick;


    public  AT_Dialog_JiHua_Adapter(Activity context){
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * appear only after another notify call.
     */
    public void setmList(List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Dialog_JiHua_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_dialog_jikua_item,parent,false);
        AT_Dialog_JiHua_Adapter.ViewHolder holder = new AT_Dialog_JiHua_Adapter.ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(AT_Dialog_JiHua_Adapter.ViewHolder holder, final int position) {
        holder.mPosition =  position;
        // Appends unit suffixes to the raw values. For example, stage 3 becomes "3期", and
        // principal 500 with interest 20 becomes "含本金500元  利息20元".
        holder.at_dialog_qi.setText(mList.get(position).getStage()+"期");
        holder.at_dialog_money.setText(mList.get(position).getRepaymentAmount()+"元");
        holder.at_dialog_day.setText(""+mList.get(position).getRepaymentDay());
        holder.at_dialog_text.setText("含本金"+mList.get(position).getRepaymentPrincipal()+"元  利息"+mList.get(position).getRepaymentInterest()+"元");

        // A new listener is set on every bind and captures the position at bind time.
        // setonItemClick must be called before any row can be tapped, because the listener is
        // dereferenced without a check.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public int mPosition;
        TextView at_dialog_qi,at_dialog_money,at_dialog_day,at_dialog_text;
        LinearLayout at_itemclick;

        public ViewHolder(View convertView) {
            super(convertView);
            at_itemclick = convertView.findViewById(R.id.at_itemclick);
            at_dialog_qi = convertView.findViewById(R.id.at_dialog_qi);
            at_dialog_money = convertView.findViewById(R.id.at_dialog_money);
            at_dialog_day = convertView.findViewById(R.id.at_dialog_day);
            at_dialog_text = convertView.findViewById(R.id.at_dialog_text);

            // Stores the holder on the row view as well, so code that holds only the view can
            // reach its holder.
            convertView.setTag(this);
        }
    }

    /**
     * The callback through which the dialog learns which installment was tapped, identified by its
     * position in mList.
     */
    public interface onItemClick{
        public void onItemClick(int postion);
    }

    public void setonItemClick(AT_Dialog_JiHua_Adapter.onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
}
