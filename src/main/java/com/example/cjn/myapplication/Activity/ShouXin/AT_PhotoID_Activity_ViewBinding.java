/*
 * Binds three views of the photo-ID activity into its fields, a title text and two image views,
 * and sends clicks on three other views to the activity's single onclick(View) method. The
 * constructor must run on the UI thread once the activity's content is set, because each required
 * lookup throws if its id is absent from the source view tree. The view fields keep the click
 * targets so that unbind can detach their listeners later. unbind clears the activity's fields and
 * all three listeners and can succeed only once per binding.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

public class AT_PhotoID_Activity_ViewBinding implements Unbinder {
  private AT_PhotoID_Activity target;

  /**
   * Holds the at_login view so that unbind can remove its click listener; the other two view
   * fields do the same for the two sfz click targets.
   */
  private View view2131230875;

  private View view2131230961;

  private View view2131230962;

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(AT_PhotoID_Activity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(final AT_PhotoID_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photoid_sfz_img1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img1, "field 'at_photoid_sfz_img1'", ImageView.class);
    target.at_photoid_sfz_img2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img2, "field 'at_photoid_sfz_img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    view2131230875 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onclick, so the
    // activity sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_1, "method 'onclick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_2, "method 'onclick'");
    view2131230962 = view;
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
    AT_PhotoID_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the null check above instead of
    // touching views that were already released.
    this.target = null;

    target.at_title_tv = null;
    target.at_photoid_sfz_img1 = null;
    target.at_photoid_sfz_img2 = null;

    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }
}
