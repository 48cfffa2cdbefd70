/*
 * Links an AT_HuanKuan_All_Fragment to four views of its layout and sends clicks on at_next to its
 * onclick method. unbind undoes both and may run only once.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_HuanKuan_All_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_All_Fragment target;

  /**
   * Holds the at_next view only so unbind can remove its listener; the fragment has no field for
   * it.
   */
  private View view2131230919;

  @UiThread
  public AT_HuanKuan_All_Fragment_ViewBinding(final AT_HuanKuan_All_Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another widget type.
    target.at_huankuan_all_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_all_faxi, "field 'at_huankuan_all_faxi'", RelativeLayout.class);
    target.at_all_interest = Utils.findRequiredViewAsType(source, R.id.at_all_interest, "field 'at_all_interest'", TextView.class);
    target.at_all_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_all_inpenalty, "field 'at_all_inpenalty'", TextView.class);
    target.at_all_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_all_totalAmount, "field 'at_all_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131230919 = view;
    // The debouncing listener drops a second tap that comes before the main thread resets it, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_HuanKuan_All_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.at_huankuan_all_faxi = null;
    target.at_all_interest = null;
    target.at_all_inpenalty = null;
    target.at_all_totalAmount = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
