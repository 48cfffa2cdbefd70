/*
 * Connects AT_Message_Activity's annotated fields to the views in its layout and routes clicks on
 * six views to the activity's onclick method. Construction looks up each view, casts it into its
 * field, and attaches a ButterKnife DebouncingOnClickListener to every clickable one. unbind
 * reverses this: it clears the activity's view fields and removes every listener it set.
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

public class AT_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null and uses that null to detect a second
   * call.
   */
  private AT_Message_Activity target;

  /**
   * The six view fields keep the clickable views only so unbind can remove their listeners later.
   */
  private View view2131231046;

  private View view2131230891;

  private View view2131230892;

  private View view2131230887;

  private View view2131230886;

  private View view2131230919;

  @UiThread
  public AT_Message_Activity_ViewBinding(AT_Message_Activity target) {
    // Uses the window's decor view as the root to search, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Message_Activity_ViewBinding(final AT_Message_Activity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout or the view has the wrong type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, saved for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.at_message_work, "field 'at_message_work' and method 'onclick'");
    target.at_message_work = Utils.castView(view, R.id.at_message_work, "field 'at_message_work'", TextView.class);
    view2131230891 = view;
    // Every listener forwards to target.onclick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.atmessage_work_name = Utils.findRequiredViewAsType(source, R.id.atmessage_work_name, "field 'atmessage_work_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_work_address, "field 'at_message_work_address' and method 'onclick'");
    target.at_message_work_address = Utils.castView(view, R.id.at_message_work_address, "field 'at_message_work_address'", TextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_home_address, "field 'at_message_home_address' and method 'onclick'");
    target.at_message_home_address = Utils.castView(view, R.id.at_message_home_address, "field 'at_message_home_address'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_home_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_home_alladd, "field 'at_message_home_alladd'", EditText.class);
    target.at_message_lxr_name = Utils.findRequiredViewAsType(source, R.id.at_message_lxr_name, "field 'at_message_lxr_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_gx, "field 'at_message_gx' and method 'onclick'");
    target.at_message_gx = Utils.castView(view, R.id.at_message_gx, "field 'at_message_gx'", TextView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_photo = Utils.findRequiredViewAsType(source, R.id.at_message_photo, "field 'at_message_photo'", EditText.class);
    // The back and next views have no activity field; they are looked up only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131230919 = view;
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
    AT_Message_Activity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_message_work = null;
    target.atmessage_work_name = null;
    target.at_message_work_address = null;
    target.at_message_work_alladd = null;
    target.at_message_home_address = null;
    target.at_message_home_alladd = null;
    target.at_message_lxr_name = null;
    target.at_message_gx = null;
    target.at_message_photo = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
