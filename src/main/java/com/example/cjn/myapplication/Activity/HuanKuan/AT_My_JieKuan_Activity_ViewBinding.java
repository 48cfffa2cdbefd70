/*
 * Links the loan-list activity's fields to views in its layout and routes the back button's clicks
 * to its onclick method. The constructor finds each view by id and writes it into the activity's
 * fields; unbind reverses this by nulling the fields and detaching the listener, and may run only
 * once.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_My_JieKuan_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_Activity target;

  /**
   * Keeps the back button so unbind can detach its click listener.
   */
  private View view2131231046;

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(AT_My_JieKuan_Activity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(final AT_My_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so a layout change fails here at once.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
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
    AT_My_JieKuan_Activity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
