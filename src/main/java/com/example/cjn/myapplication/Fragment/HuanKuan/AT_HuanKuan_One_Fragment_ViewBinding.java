/*
 * Butter Knife binding for the repayment-trial fragment. The constructor looks up four views by
 * id, casts them and assigns them to the fragment's fields. It also routes at_next clicks to
 * onclick through a debouncing listener. unbind reverses all of this and may run once only.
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

public class AT_HuanKuan_One_Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AT_HuanKuan_One_Fragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View atNextView;

  @UiThread
  public AT_HuanKuan_One_Fragment_ViewBinding(final AT_HuanKuan_One_Fragment target, View source) {
    this.target = target;

    View view;
    target.at_huankuan_one_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_one_faxi, "field 'at_huankuan_one_faxi'", RelativeLayout.class);
    target.at_one_interest = Utils.findRequiredViewAsType(source, R.id.at_one_interest, "field 'at_one_interest'", TextView.class);
    target.at_one_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_one_inpenalty, "field 'at_one_inpenalty'", TextView.class);
    target.at_one_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_one_totalAmount, "field 'at_one_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
    // A DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not open two
    // code dialogs.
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
    AT_HuanKuan_One_Fragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_huankuan_one_faxi = null;
    target.at_one_interest = null;
    target.at_one_inpenalty = null;
    target.at_one_totalAmount = null;

    // Removing the listener drops the view's reference to the fragment.
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}
