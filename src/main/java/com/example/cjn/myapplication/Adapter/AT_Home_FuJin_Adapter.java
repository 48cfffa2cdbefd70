/*
 * Lists nearby shops in a RecyclerView, with each row showing the name, monthly sales, up to two
 * coloured tags and a cover image. setmList replaces the data and redraws every row.
 * onBindViewHolder fills a recycled row from mList, styles the tags from each tag's value and
 * colour code, loads the image through Glide with a transform sized by dip2px, and sends taps to
 * the listener from setonItemClick.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cjn.myapplication.Entry.AT_Shop_List_Eentry;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.View.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class AT_Home_FuJin_Adapter extends RecyclerView.Adapter<AT_Home_FuJin_Adapter.ViewHolder> {

    Activity context;
    /**
     * An empty initial list gives a count of 0 before data arrives; a null list from setmList is
     * also read as 0 rows.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();

    public AT_Home_FuJin_Adapter(Activity context){
        this.context = context;
    }

    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_home_fujin_item,parent,false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition =  position;

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.at_shop_name.setText(""+mList.get(position).getShopName());
        holder.at_shop_xiaoliang.setText("月销量" + mList.get(position).getSellCounts()+"");

        // A tag counts only when both its value and its code are non-empty. Usable tags fill the
        // first slot before the second, so when only the second of two tags is usable it moves to
        // the first slot. Both slots start hidden, so a reused row shows no tag of another shop.
        holder.at_shop_tag1.setVisibility(View.GONE);
        holder.at_shop_tag2.setVisibility(View.GONE);
        // When the tag list is null, both tags stay hidden from the reset above.
        if(mList.get(position).getTagList()!=null){
            if(mList.get(position).getTagList().size()>0){

                // Only indexes 0 and 1 are examined. For example, with tags [A with an empty code,
                // B, C], B moves to the first slot, the second slot stays hidden, and C is never
                // shown. Value and code are read without null checks, so both must be non-null for
                // these entries.
                if(mList.get(position).getTagList().size()>=2){
                    if(!mList.get(position).getTagList().get(0).getValue().equals("")&&!mList.get(position).getTagList().get(0).getCode().equals("")){
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText(""+mList.get(position).getTagList().get(0).getValue());
                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setCornerRadius(15);
                        // Color.parseColor throws IllegalArgumentException when the code is not a
                        // colour string it can parse, such as "#FF5500".
                        myGrad.setColor(Color.parseColor(""+mList.get(position).getTagList().get(0).getCode()));
                        holder.at_shop_tag1.setBackground(myGrad);

                        if(!mList.get(position).getTagList().get(1).getValue().equals("")&&!mList.get(position).getTagList().get(1).getCode().equals("")){
                            holder.at_shop_tag2.setVisibility(View.VISIBLE);
                            holder.at_shop_tag2.setText(""+mList.get(position).getTagList().get(1).getValue());
                            GradientDrawable myGrad2 = new GradientDrawable();
                            myGrad2.setCornerRadius(15);
                            myGrad2.setColor(Color.parseColor(""+mList.get(position).getTagList().get(1).getCode()));
                            holder.at_shop_tag2.setBackground(myGrad2);
                        }else{
                            holder.at_shop_tag2.setVisibility(View.GONE);
                        }


                    }else{
                        // Because tag 0 is unusable here, tag 1 is placed in the first slot and
                        // the second slot stays hidden.
                        if(!mList.get(position).getTagList().get(1).getValue().equals("")&&!mList.get(position).getTagList().get(1).getCode().equals("")) {
                            holder.at_shop_tag1.setVisibility(View.VISIBLE);
                            holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(1).getValue());
                            GradientDrawable myGrad = new GradientDrawable();
                            myGrad.setCornerRadius(15);
                            myGrad.setColor(Color.parseColor("" + mList.get(position).getTagList().get(1).getCode()));
                            holder.at_shop_tag1.setBackground(myGrad);
                        }else{
                            holder.at_shop_tag1.setVisibility(View.GONE);
                        }
                    }
                }


                // A single usable tag goes in the first slot. An unusable one leaves both slots
                // hidden from the reset.
                if(mList.get(position).getTagList().size()==1){
                    if(!mList.get(position).getTagList().get(0).getValue().equals("")&&!mList.get(position).getTagList().get(0).getCode().equals("")) {
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(0).getValue());
                        holder.at_shop_tag2.setVisibility(View.GONE);
                        holder.at_shop_tag2.setText("");

                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setCornerRadius(15);
                        myGrad.setColor(Color.parseColor("" + mList.get(position).getTagList().get(0).getCode()));
                        holder.at_shop_tag1.setBackground(myGrad);
                    }
                }

            }else{
                // An empty tag list hides both slots, the same result as a null list.
                holder.at_shop_tag1.setVisibility(View.GONE);
                holder.at_shop_tag2.setVisibility(View.GONE);
            }
        }





        // The transform gets a radius of 5 dp converted to pixels for this screen.
        CornerTransform transformation = new CornerTransform(context, dip2px(context, 5));
        transformation.setExceptCorner(false, false, true, true);
        // With DiskCacheStrategy.NONE the image is fetched each time it is not in the memory
        // cache, since nothing is written to disk.
        Glide.with(context).load(mList.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 不缓存到SD卡
                .transform(transformation)
                .into(holder.at_shop_list_img);

        // The captured position is the one at bind time. A listener must be set through
        // setonItemClick before any tap, because it is called without a null check.
        holder.at_item_click.setOnClickListener(new View.OnClickListener() {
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
        public TextView at_shop_name,at_shop_xiaoliang,at_shop_tag1,at_shop_tag2;
        public ImageView at_shop_list_img;
        public RelativeLayout at_item_click;

        public ViewHolder(View convertView) {

            super(convertView);
            at_shop_name = convertView.findViewById(R.id.at_shop_name);
            at_shop_xiaoliang = convertView.findViewById(R.id.at_shop_xiaoliang);
            at_shop_list_img = convertView.findViewById(R.id.at_shop_list_img);
            at_shop_tag1 = convertView.findViewById(R.id.at_shop_tag1);
            at_shop_tag2 = convertView.findViewById(R.id.at_shop_tag2);

            at_item_click = convertView.findViewById(R.id.at_item_click);

            convertView.setTag(this);
        }
    }


    private onItemClick onItemClick;

    public interface onItemClick{
        public void onItemClick(int postion);
    }

    public void setonItemClick(onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    /**
     * Converts dp to pixels by adding 0.5 before truncating, which rounds to the nearest pixel for
     * positive values. For example, 5 dp at density 2.0 gives 10.5, truncated to 10, and at
     * density 1.5 gives 8.0, which is 8.
     */
    public static int dip2px(Activity context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
