/*
 * Links the loan-detail activity's fields to views in its layout and sends clicks on the next and
 * back buttons to its onclick method. The constructor looks up each id under the source view and
 * writes the result into the activity's fields; unbind nulls those fields and detaches both
 * listeners, and it may run only once. The next button is both a bound field and a click target,
 * so it is found once and then cast, rather than looked up twice.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_My_JieKuan_XiangQing_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_XiangQing_Activity target;

  /**
   * Holds the next button so unbind can detach its listener.
   */
  private View view2131230919;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131231046;

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(AT_My_JieKuan_XiangQing_Activity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(final AT_My_JieKuan_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // a layout mismatch fails when binding starts, not on later use.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_jiekuan_xiangqing_tile = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_tile, "field 'at_jiekuan_xiangqing_tile'", TextView.class);
    target.at_jiekuan_xiangqing_moeny = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_moeny, "field 'at_jiekuan_xiangqing_moeny'", TextView.class);
    target.at_jiekuan_xiangqing_lx = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_lx, "field 'at_jiekuan_xiangqing_lx'", TextView.class);
    target.at_jiekuan_xiangqing_fx = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_fx, "field 'at_jiekuan_xiangqing_fx'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    // castView checks that the view found above is a TextView before it is stored in at_next.
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    view2131230919 = view;
    // Clicks go to the same onclick as the back button; onclick tells them apart by view id. The
    // debouncing listener drops a repeat click arriving before the previous one is handled, which
    // keeps a double tap from sending two payTrial requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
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
    AT_My_JieKuan_XiangQing_Activity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_jiekuan_xiangqing_tile = null;
    target.at_jiekuan_xiangqing_moeny = null;
    target.at_jiekuan_xiangqing_lx = null;
    target.at_jiekuan_xiangqing_fx = null;
    target.at_next = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;
    target.smartRefreshLayout = null;

    // Both listeners are removed so the buttons no longer point back to the finished activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
