/*
 * Lists the user's settled loans, using the same row layout and the same fields as the active-loan
 * list: amount, application date and period count. It also passes row taps to a registered
 * callback. Unlike that list, it reads no status, so its overdue marker is cleared on every bind.
 * setmList swaps in new data and redraws, and onBindViewHolder refills each recycled row.
 */
package com.example.cjn.myapplication.Adapter.HuanKuan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjn.myapplication.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AT_My_JieKuan_YiJieQing_Adapter extends RecyclerView.Adapter<AT_My_JieKuan_YiJieQing_Adapter.ViewHolder> {
    Activity context;
    /**
     * Empty until setmList is called. A null list passed later gives a count of zero rather than
     * an exception.
     */
    List<AT_MY_JieKuan_Entry.DataBean.MyLoanClearListBean> mList=new ArrayList<>();

    private onItemClick onItemClick;
    public void setmList( List<AT_MY_JieKuan_Entry.DataBean.MyLoanClearListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AT_My_JieKuan_YiJieQing_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_my_jiekuan_huankuan_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition=position;
        holder.at_my_jk_hk_itme_moery.setText(mList.get(position).getLoanAmount()+"元");
        holder.at_my_jk_hk_itme_time.setText(mList.get(position).getLoanDate()+"申请");
        // As in the active-loan list, the deadline 6 would show as a total of 6 periods after the
        // divider glyph.
        holder.at_my_jk_hk_itme_qi.setText("丨共"+mList.get(position).getLoanDeadline()+"期");

        // Set to empty on every bind, so no settled row shows an overdue marker, whatever text the
        // shared layout starts with.
        holder.at_my_jk_hk_itme_yuqi.setText("");


        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one fixed at bind time, and setonItemClick must have been
                // called before the row is tapped.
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

       TextView at_my_jk_hk_itme_moery;
        TextView at_my_jk_hk_itme_time;
        TextView at_my_jk_hk_itme_qi;
        TextView at_my_jk_hk_itme_yuqi;

        RelativeLayout at_itemclick;
        public int mPosition;

        public ViewHolder(View itemView) {
            super(itemView);


            at_itemclick=itemView.findViewById(R.id.at_itemclick);

            at_my_jk_hk_itme_moery=itemView.findViewById(R.id.at_my_jk_hk_itme_moery);
            at_my_jk_hk_itme_time=itemView.findViewById(R.id.at_my_jk_hk_itme_time);
            at_my_jk_hk_itme_qi=itemView.findViewById(R.id.at_my_jk_hk_itme_qi);
            at_my_jk_hk_itme_yuqi=itemView.findViewById(R.id.at_my_jk_hk_itme_yuqi);
            // Tagging the row view with its holder lets a caller that has only the view reach its
            // fields and the last bound position.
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
