/*
 * Fills AT_Help_Activity's title and WebView fields from the given root and routes taps on the
 * back and bottom controls to onclick through debouncing listeners. Both clickable views are kept
 * so that unbind can detach their listeners. unbind also nulls the two fields and the target, and
 * throws on a second call.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Help_Activity_ViewBinding implements Unbinder {
  private AT_Help_Activity target;

  private View atTitleBackView;

  private View atBottomView;

  @UiThread
  public AT_Help_Activity_ViewBinding(AT_Help_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Help_Activity_ViewBinding(final AT_Help_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // A view with this id that is not a WebView makes the lookup throw instead of binding.
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_bottom, "method 'onclick'");
    atBottomView = view;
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
    AT_Help_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above, before it touches any
    // field of the activity.
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atBottomView.setOnClickListener(null);
    atBottomView = null;
  }
}
