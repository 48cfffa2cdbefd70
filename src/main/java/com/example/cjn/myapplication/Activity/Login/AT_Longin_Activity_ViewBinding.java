/*
 * ButterKnife binding for AT_Longin_Activity. It assigns the six @BindView fields on the activity
 * and attaches debounced click listeners for five ids, each calling onclick. The clicked views are
 * kept so unbind can detach their listeners. unbind also nulls the activity's view fields, so the
 * activity must not use them afterwards.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_Longin_Activity_ViewBinding implements Unbinder {
  private AT_Longin_Activity target;

  private View atLoginCodeView;

  private View atLoginView;

  private View atTitleBackView;

  private View atLogTvView;

  private View csIntent1View;

  @UiThread
  public AT_Longin_Activity_ViewBinding(AT_Longin_Activity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Longin_Activity_ViewBinding(final AT_Longin_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a wrong widget type throws,
    // naming the field.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // at_login_code is both a field and a click target. It is looked up once, cast for the field
    // and kept in atLoginCodeView for the listener.
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    atLoginCodeView = view;
    // Debouncing drops rapid repeat taps, which keeps a quick double tap from sending two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    // The login button follows the same pattern as the code button: the field is assigned and a
    // listener is attached to the same view.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // at_title_back, at_log_tv and cs_intent1 get listeners only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_log_tv, "method 'onclick'");
    atLogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_intent1, "method 'onclick'");
    csIntent1View = view;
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
    // The local copy keeps the activity reachable so its fields can be cleared after this.target
    // is nulled.
    AT_Longin_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.at_title_tv = null;
    target.at_login_phone_et = null;
    target.at_login_code = null;
    target.at_login_password_et = null;
    target.at_login_chebox = null;
    target.at_login = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity held by
    // the views.
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atLogTvView.setOnClickListener(null);
    atLogTvView = null;
    csIntent1View.setOnClickListener(null);
    csIntent1View = null;
  }
}
