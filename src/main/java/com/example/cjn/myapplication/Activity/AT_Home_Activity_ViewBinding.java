/*
 * Connects AT_Home_Activity's three text fields and its two buttons to views in the inflated
 * layout, and detaches them again. The constructor looks up each view, which must exist, and
 * routes both button clicks to the activity's onclick. It keeps the button views so unbind can
 * remove their listeners.
 */
package com.example.cjn.myapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Home_Activity_ViewBinding implements Unbinder {
  private AT_Home_Activity target;

  private View atMainJiekuanView;

  private View atMainHuankuanView;

  @UiThread
  public AT_Home_Activity_ViewBinding(AT_Home_Activity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Activity_ViewBinding(final AT_Home_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong view type. The string
    // names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_home_money = Utils.findRequiredViewAsType(source, R.id.at_home_money, "field 'at_home_money'", TextView.class);
    target.at_home_moneyall = Utils.findRequiredViewAsType(source, R.id.at_home_moneyall, "field 'at_home_moneyall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_main_jiekuan, "method 'onclick'");
    atMainJiekuanView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "method 'onclick'");
    atMainHuankuanView = view;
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
    AT_Home_Activity target = this.target;
    // A second unbind fails fast instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_home_money = null;
    target.at_home_moneyall = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    atMainJiekuanView.setOnClickListener(null);
    atMainJiekuanView = null;
    atMainHuankuanView.setOnClickListener(null);
    atMainHuankuanView = null;
  }
}
