/*
 * Connects an AT_Shop_XiangQing_Activity to the views in its layout. The constructor finds ten
 * required views by id and stores them in the activity's fields. It then sets debounced click
 * listeners on the back and buy views, and both forward to onclick. Those two views are kept in
 * private fields, so unbind can clear the activity's fields and remove both listeners. A second
 * unbind throws.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Shop_XiangQing_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what makes a second unbind throw.
   */
  private AT_Shop_XiangQing_Activity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View view2131231046;

  private View view2131230972;

  @UiThread
  public AT_Shop_XiangQing_Activity_ViewBinding(AT_Shop_XiangQing_Activity target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_XiangQing_Activity_ViewBinding(final AT_Shop_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView or RecyclerView as
    // requested, naming the field in the message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_shop_list1_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_name, "field 'at_shop_list1_name'", TextView.class);
    target.at_shop_list1_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_shop_name, "field 'at_shop_list1_shop_name'", TextView.class);
    target.at_shop_list1_money = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_money, "field 'at_shop_list1_money'", TextView.class);
    target.at_shop_list1_tag1 = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_tag1, "field 'at_shop_list1_tag1'", TextView.class);
    target.at_shop_xq_money = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_money, "field 'at_shop_xq_money'", TextView.class);
    target.at_shop_xq_zhe = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_zhe, "field 'at_shop_xq_zhe'", TextView.class);
    target.at_shop_xq_allmoney = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_allmoney, "field 'at_shop_xq_allmoney'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_shop_xiangqing_xuzhi_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_xuzhi_recy, "field 'at_shop_xiangqing_xuzhi_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap on back cannot
    // finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The buy view is not stored in an activity field; onclick tells it apart from back by its id.
    view = Utils.findRequiredView(source, R.id.at_sho_xq_buying, "method 'onclick'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Shop_XiangQing_Activity target = this.target;
    // The null check makes a repeated unbind fail instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_shop_list1_name = null;
    target.at_shop_list1_shop_name = null;
    target.at_shop_list1_money = null;
    target.at_shop_list1_tag1 = null;
    target.at_shop_xq_money = null;
    target.at_shop_xq_zhe = null;
    target.at_shop_xq_allmoney = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_shop_xiangqing_xuzhi_recy = null;

    // The listeners capture target, so removing them keeps these views from holding on to the
    // activity.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
