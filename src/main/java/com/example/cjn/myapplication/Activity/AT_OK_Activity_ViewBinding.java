/*
 * Binds AT_OK_Activity's title text view and hooks its single button to onclick. unbind clears
 * both.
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

public class AT_OK_Activity_ViewBinding implements Unbinder {
  private AT_OK_Activity target;

  private View atMainView;

  @UiThread
  public AT_OK_Activity_ViewBinding(AT_OK_Activity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_OK_Activity_ViewBinding(final AT_OK_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The button view is not stored on the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.at_main, "method 'onclick'");
    atMainView = view;
    // Debounced, so a quick double tap triggers onclick, and with it finish, only once.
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
    AT_OK_Activity target = this.target;
    // Throws on a repeated unbind rather than acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    atMainView.setOnClickListener(null);
    atMainView = null;
  }
}
