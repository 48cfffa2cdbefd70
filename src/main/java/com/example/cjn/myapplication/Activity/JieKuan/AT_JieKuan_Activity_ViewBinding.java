/*
 * Connects the loan screen's six view fields to their layout views and routes taps on six views
 * into the activity's onclick, then undoes both in unbind. The two-argument constructor does the
 * work, and the one-argument form uses the activity window's decor view as the root to search.
 * Each tappable view is kept in a field so unbind can later detach its listener. The findRequired
 * lookups throw when a view id is not found under the root, naming the field or method in the
 * message.
 */
package com.example.cjn.myapplication.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_JieKuan_Activity_ViewBinding implements Unbinder {
  /**
   * Screen being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private AT_JieKuan_Activity target;

  private View view2131231046;

  private View view2131231075;

  private View view2131231067;

  private View view2131231069;

  private View view2131231071;

  private View view2131230884;

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(AT_JieKuan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(final AT_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view's type against the field's declared class before assigning it.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_jiekuan_money = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_money, "field 'at_jiekuan_money'", EditText.class);
    target.at_jiekuan_zhanghu = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu, "field 'at_jiekuan_zhanghu'", TextView.class);
    target.at_jiekuan_huantv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv, "field 'at_jiekuan_huantv'", TextView.class);
    target.at_jiekuan_buytv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_buytv, "field 'at_jiekuan_buytv'", TextView.class);
    target.at_jiekuan_timetv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_timetv, "field 'at_jiekuan_timetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    // Butterknife's debouncing listener drops a click that arrives while a previous one is still
    // being handled, then forwards to onclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_time_ll, "method 'onclick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_buy_ll, "method 'onclick'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_huan_ll, "method 'onclick'");
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_jihua_ll, "method 'onclick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "method 'onclick'");
    view2131230884 = view;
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
    AT_JieKuan_Activity target = this.target;
    // target is cleared before fields are released, so a second unbind throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the screen's views be collected once the activity is
    // gone.
    target.at_title_tv = null;
    target.at_jiekuan_money = null;
    target.at_jiekuan_zhanghu = null;
    target.at_jiekuan_huantv = null;
    target.at_jiekuan_buytv = null;
    target.at_jiekuan_timetv = null;

    // Each listener is detached before its view is dropped, so a later tap cannot reach the
    // unbound screen.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
