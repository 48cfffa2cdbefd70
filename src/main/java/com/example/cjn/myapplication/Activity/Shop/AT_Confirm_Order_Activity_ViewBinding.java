/*
 * Finds AT_Confirm_Order_Activity's three text fields by id in a root view. Taps on the back and
 * submit buttons go through debouncing listeners to target.onclick, which tells the two apart by
 * view id. The one-argument constructor takes the activity window's decor view as the root. unbind
 * clears the fields, detaches both listeners and drops target, and it throws if it runs a second
 * time.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds AT_Confirm_Order_Activity's three TextViews and sends the back and submit taps to
 * target.onclick. unbind() undoes it.
 */
public class AT_Confirm_Order_Activity_ViewBinding implements Unbinder {
  private AT_Confirm_Order_Activity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131231046;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view2131230801;

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(AT_Confirm_Order_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(final AT_Confirm_Order_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_confirm_shop_name = Utils.findRequiredViewAsType(source, R.id.at_confirm_shop_name, "field 'at_confirm_shop_name'", TextView.class);
    target.at_confirm_item_name = Utils.findRequiredViewAsType(source, R.id.at_confirm_item_name, "field 'at_confirm_item_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The local variable view is reused for the second button. Its own field keeps the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.at_confirm_submit, "method 'onclick'");
    view2131230801 = view;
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
    AT_Confirm_Order_Activity target = this.target;
    // Prevents a second unbind, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_confirm_shop_name = null;
    target.at_confirm_item_name = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
