/*
 * Connects AT_HuanKuan_TiQian_Activity to its layout. The two-argument constructor looks up four
 * required text views in the source view and stores them in the activity's fields. It also sends
 * clicks on the back and next views to the activity's onclick, which tells the two apart by view
 * id. The one-argument constructor uses the window's decor view as that source. unbind clears the
 * fields and both listeners, and it throws if called twice.
 */
package com.example.cjn.myapplication.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_HuanKuan_TiQian_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_TiQian_Activity target;

  /**
   * The back and next views are kept only so unbind can remove their listeners.
   */
  private View atTitleBackView;

  private View atNextView;

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(AT_HuanKuan_TiQian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(final AT_HuanKuan_TiQian_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_tiqian_money = Utils.findRequiredViewAsType(source, R.id.at_tiqian_money, "field 'at_tiqian_money'", TextView.class);
    target.at_tiqian_interest = Utils.findRequiredViewAsType(source, R.id.at_tiqian_interest, "field 'at_tiqian_interest'", TextView.class);
    target.at_tiqian_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_tiqian_totalAmount, "field 'at_tiqian_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The next button shares onclick with back, and the switch there opens the code dialog for
    // this id.
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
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
    AT_HuanKuan_TiQian_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above and throws.
    this.target = null;

    target.at_title_tv = null;
    target.at_tiqian_money = null;
    target.at_tiqian_interest = null;
    target.at_tiqian_totalAmount = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    // Removing the listener keeps the detached view from calling onclick after unbinding.
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}
