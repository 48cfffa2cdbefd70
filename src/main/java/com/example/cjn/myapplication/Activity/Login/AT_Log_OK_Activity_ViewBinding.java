/*
 * ButterKnife binding that attaches click listeners for the two buttons of AT_Log_OK_Activity,
 * both routed to its onclick method. unbind detaches those listeners and drops the stored views.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Log_OK_Activity_ViewBinding implements Unbinder {
  private AT_Log_OK_Activity target;

  private View atTitleEndView;

  private View atLoginView;

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(AT_Log_OK_Activity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout once its content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(final AT_Log_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.at_title_end, "method 'onclick'");
    atTitleEndView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    atLoginView = view;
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    atTitleEndView.setOnClickListener(null);
    atTitleEndView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
  }
}
