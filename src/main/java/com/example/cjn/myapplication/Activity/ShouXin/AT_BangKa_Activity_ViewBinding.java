/*
 * Connects AT_BangKa_Activity to its layout. It looks up six views by id and stores them, cast,
 * into the activity's fields. It routes clicks on the next, back and code views to the activity's
 * single onclick method through debouncing listeners. unbind undoes all of this by nulling the
 * fields and removing the listeners, and a second call to unbind throws.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_BangKa_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private AT_BangKa_Activity target;

  /**
   * Keeps the at_next view so unbind can detach its listener; the next two fields do the same for
   * at_title_back and at_bangka_code.
   */
  private View view2131230919;

  private View view2131231046;

  private View view2131230768;

  @UiThread
  public AT_BangKa_Activity_ViewBinding(AT_BangKa_Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_BangKa_Activity_ViewBinding(final AT_BangKa_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted string names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
    target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
    target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
    target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
    target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131230919 = view;
    // The debouncing listener drops a click that arrives before the previous one's reset has run,
    // which limits double submits on next and code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_bangka_code, "method 'onclick'");
    view2131230768 = view;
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
    AT_BangKa_Activity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_bangka_name = null;
    target.at_bangka_cord = null;
    target.at_bangka_kahao = null;
    target.at_bangka_photo = null;
    target.at_bangka_yanzhengma = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
  }
}
