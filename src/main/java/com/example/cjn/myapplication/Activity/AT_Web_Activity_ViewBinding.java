/*
 * Connects AT_Web_Activity to its layout: the constructor looks up the title text and the WebView
 * by id and stores them in the activity's fields, then routes clicks on the back control to
 * onclick; unbind clears those fields and the listener.
 */
package com.example.cjn.myapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Web_Activity_ViewBinding implements Unbinder {
  private AT_Web_Activity target;

  /**
   * Kept so unbind can remove the click listener from the back control.
   */
  private View view2131231046;

  @UiThread
  public AT_Web_Activity_ViewBinding(AT_Web_Activity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Web_Activity_ViewBinding(final AT_Web_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field name appears in the message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    // The debouncing listener drops repeat clicks that come in quick succession before passing a
    // click on to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Web_Activity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
