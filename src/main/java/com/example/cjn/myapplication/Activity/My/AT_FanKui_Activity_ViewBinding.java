/*
 * Binds four fields of AT_FanKui_Activity and routes taps on the submit and back controls to
 * onclick, then undoes this in unbind. The submit view is both a field and a click source, so it
 * is found once, cast to TextView for at_my_fankui and kept in atMyFankuiView for unbind. Each
 * lookup throws when an id is missing or has the wrong type. unbind nulls each field and listener,
 * and throws on a second call.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_FanKui_Activity_ViewBinding implements Unbinder {
  private AT_FanKui_Activity target;

  private View atMyFankuiView;

  private View atTitleBackView;

  @UiThread
  public AT_FanKui_Activity_ViewBinding(AT_FanKui_Activity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FanKui_Activity_ViewBinding(final AT_FanKui_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The message names both uses of this id, so a missing view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.at_my_fankui, "field 'at_my_fankui' and method 'onclick'");
    target.at_my_fankui = Utils.castView(view, R.id.at_my_fankui, "field 'at_my_fankui'", TextView.class);
    atMyFankuiView = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a fast double tap on submit reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'messageTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_FanKui_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_my_fankui = null;
    target.tvNumber = null;
    target.messageTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through these anonymous listeners.
    atMyFankuiView.setOnClickListener(null);
    atMyFankuiView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
