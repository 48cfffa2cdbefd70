/*
 * Butter Knife binding for the "My" fragment. The constructor resolves the three view fields, puts
 * a debouncing click listener on six views that each forward to target.onclick, and keeps those
 * clickable views in fields. unbind uses the fields to detach every listener and then nulls the
 * fragment's view fields, so the views no longer call back into the fragment.
 */
package com.example.cjn.myapplication.Fragment.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_My_Fragment_ViewBinding implements Unbinder {
  private AT_My_Fragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; of these six, the fragment
   * itself holds only at_my_userimg.
   */
  private View userImgView;

  private View titleRightImgView;

  private View orderView;

  private View helpView;

  private View aboutView;

  private View moreView;

  @UiThread
  public AT_My_Fragment_ViewBinding(final AT_My_Fragment target, View source) {
    this.target = target;

    // One local variable is reused for every lookup, and its value is copied into the matching
    // field before the next lookup overwrites it.
    View view;
    // The description names both the field and the method because this view is assigned to
    // at_my_userimg and also given a click listener; findRequiredView puts it in the exception if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.at_my_userimg, "field 'at_my_userimg' and method 'onclick'");
    target.at_my_userimg = Utils.castView(view, R.id.at_my_userimg, "field 'at_my_userimg'", ImageView.class);
    userImgView = view;
    // DebouncingOnClickListener hands the click to doClick and drops rapid repeats, so one tap
    // does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_userphone = Utils.findRequiredViewAsType(source, R.id.at_my_userphone, "field 'at_my_userphone'", TextView.class);
    target.at_my_time = Utils.findRequiredViewAsType(source, R.id.at_my_time, "field 'at_my_time'", TextView.class);
    // The remaining clickable views are only needed for their clicks, so they get a listener but
    // no fragment field.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_order, "method 'onclick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_help, "method 'onclick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_about, "method 'onclick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_more, "method 'onclick'");
    moreView = view;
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
    AT_My_Fragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_my_userimg = null;
    target.at_my_userphone = null;
    target.at_my_time = null;

    // Each listener is removed before its field is dropped, so the view stops calling back into
    // the fragment after unbinding.
    userImgView.setOnClickListener(null);
    userImgView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
