/*
 * Connects AT_HuanKuan_Activity to its layout. The two-argument constructor looks up five required
 * views in the source view and stores them in the activity's fields. It also routes back-button
 * clicks to the activity's onclick. The one-argument constructor uses the window's decor view as
 * that source. unbind reverses all of this, and a second call throws IllegalStateException.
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

public class AT_HuanKuan_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_Activity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View atTitleBackView;

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(AT_HuanKuan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(final AT_HuanKuan_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_huankuan_principal = Utils.findRequiredViewAsType(source, R.id.at_huankuan_principal, "field 'at_huankuan_principal'", TextView.class);
    target.at_huankuan_text = Utils.findRequiredViewAsType(source, R.id.at_huankuan_text, "field 'at_huankuan_text'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing wrapper passes a tap on to onclick and ignores rapid repeat taps.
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
    AT_HuanKuan_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call finds null and throws at the check
    // above.
    this.target = null;

    target.at_title_tv = null;
    target.at_huankuan_principal = null;
    target.at_huankuan_text = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
