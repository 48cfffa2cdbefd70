/*
 * Looks up AT_Order_Activity's annotated fields by id inside a root view and sends back-button
 * taps to target.onclick. The one-argument constructor uses the activity window's decor view as
 * that root. Each required lookup fails if the layout lacks the id or holds a view of another
 * type. unbind may run only once, because it sets target to null and a second call finds it null
 * and throws.
 */
package com.example.cjn.myapplication.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds AT_Order_Activity's four views and the back button. unbind() undoes it.
 */
public class AT_Order_Activity_ViewBinding implements Unbinder {
  private AT_Order_Activity target;

  /**
   * Keeps the back button so that unbind can remove the listener attached here.
   */
  private View view2131296259;

  @UiThread
  public AT_Order_Activity_ViewBinding(AT_Order_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_Activity_ViewBinding(final AT_Order_Activity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error that is raised when the view is missing or
    // has the wrong type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
    target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131296259 = view;
    // The debouncing listener drops a rapid repeat tap, so finish() is not triggered twice by one
    // quick double tap.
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
    AT_Order_Activity target = this.target;
    // This guard makes a second unbind fail loudly instead of silently clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;
    target.at_order_nolist = null;
    target.at_new_list = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is no
    // longer held through the button.
    view2131296259.setOnClickListener(null);
    view2131296259 = null;
  }
}
