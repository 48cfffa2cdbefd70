/*
 * Connects AT_About_Activity's title field and three clickable views to the activity, and
 * disconnects them again. The constructor looks up each view in the given root. It keeps each
 * clickable view so that unbind can detach its listener. Every click goes through a
 * DebouncingOnClickListener into target.onclick, which switches on the view id. unbind may run
 * only once, because a second call throws.
 */
package com.example.cjn.myapplication.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_About_Activity_ViewBinding implements Unbinder {
  private AT_About_Activity target;

  private View atTitleBackView;

  private View atAboutUserView;

  private View atAboutUserysView;

  @UiThread
  public AT_About_Activity_ViewBinding(AT_About_Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_About_Activity_ViewBinding(final AT_About_Activity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_user, "method 'onclick'");
    atAboutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_userys, "method 'onclick'");
    atAboutUserysView = view;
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
    AT_About_Activity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atAboutUserView.setOnClickListener(null);
    atAboutUserView = null;
    atAboutUserysView.setOnClickListener(null);
    atAboutUserysView = null;
  }
}
