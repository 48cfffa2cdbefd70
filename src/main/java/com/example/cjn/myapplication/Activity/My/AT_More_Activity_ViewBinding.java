/*
 * Wires AT_More_Activity to its layout. The constructor looks up three required views and assigns
 * them to the target's fields, then attaches debouncing click listeners to four views that all
 * route to target.onclick. It keeps each clicked view in a field so that unbind, called once, can
 * detach the listeners and clear every reference.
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

public class AT_More_Activity_ViewBinding implements Unbinder {
  private AT_More_Activity target;

  /**
   * Each view field is held only so unbind can remove its listener later.
   */
  private View view2131296259;

  private View view2131296799;

  private View view2131296798;

  private View view2131296797;

  @UiThread
  public AT_More_Activity_ViewBinding(AT_More_Activity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_More_Activity_ViewBinding(final AT_More_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted description names
    // the field or method in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_version_dian = Utils.findRequiredView(source, R.id.at_version_dian, "field 'at_version_dian'");
    target.at_version = Utils.findRequiredViewAsType(source, R.id.at_version, "field 'at_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131296259 = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap cannot, for example,
    // open two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_moer_version, "method 'onclick'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_fankui, "method 'onclick'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_tuichu, "method 'onclick'");
    view2131296797 = view;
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
    AT_More_Activity target = this.target;
    // A second unbind throws instead of failing silently on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_version_dian = null;
    target.at_version = null;

    // Detaching the listeners drops their references to the target, so the views no longer keep
    // the activity reachable.
    view2131296259.setOnClickListener(null);
    view2131296259 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
