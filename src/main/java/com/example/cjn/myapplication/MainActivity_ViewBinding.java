/*
 * Attaches MainActivity's content frame, its bottom bar and its three tabs (home, shop and my) to
 * views in the layout. Each tab has a container, an icon and a label. The container clicks go to
 * MainActivity.onclick. The constructor must find every id, or it throws. unbind clears all eleven
 * fields and the three click listeners. The raw container views are kept in this binder because
 * the activity's fields are set to null first and the listeners are removed afterwards.
 */
package com.example.cjn.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View atHomeRlView;

  private View atShopRlView;

  private View atMyRlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the lookup root, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the declared type.
    target.at_main_frame = Utils.findRequiredViewAsType(source, R.id.at_main_frame, "field 'at_main_frame'", FrameLayout.class);
    target.at_buttn = Utils.findRequiredViewAsType(source, R.id.at_buttn, "field 'at_buttn'", LinearLayout.class);
    // Each tab container is looked up once and serves two purposes, so the error description names
    // both the field and the onclick method.
    view = Utils.findRequiredView(source, R.id.at_home_rl, "field 'at_home_rl' and method 'onclick'");
    // castView checks that the found view is a RelativeLayout before storing it in the field. The
    // untyped reference is kept for listener removal.
    target.at_home_rl = Utils.castView(view, R.id.at_home_rl, "field 'at_home_rl'", RelativeLayout.class);
    atHomeRlView = view;
    // Debounced clicks stop a double tap from handling two tab switches in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_img = Utils.findRequiredViewAsType(source, R.id.at_home_img, "field 'at_home_img'", ImageView.class);
    target.at_home_tv = Utils.findRequiredViewAsType(source, R.id.at_home_tv, "field 'at_home_tv'", TextView.class);
    // Same pattern as the home tab, for the shop tab.
    view = Utils.findRequiredView(source, R.id.at_shop_rl, "field 'at_shop_rl' and method 'onclick'");
    target.at_shop_rl = Utils.castView(view, R.id.at_shop_rl, "field 'at_shop_rl'", RelativeLayout.class);
    atShopRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_img = Utils.findRequiredViewAsType(source, R.id.at_shop_img, "field 'at_shop_img'", ImageView.class);
    target.at_shop_tv = Utils.findRequiredViewAsType(source, R.id.at_shop_tv, "field 'at_shop_tv'", TextView.class);
    // Same pattern again, for the my tab, which is the last of the three click targets.
    view = Utils.findRequiredView(source, R.id.at_my_rl, "field 'at_my_rl' and method 'onclick'");
    target.at_my_rl = Utils.castView(view, R.id.at_my_rl, "field 'at_my_rl'", RelativeLayout.class);
    atMyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_img = Utils.findRequiredViewAsType(source, R.id.at_my_img, "field 'at_my_img'", ImageView.class);
    target.at_my_tv = Utils.findRequiredViewAsType(source, R.id.at_my_tv, "field 'at_my_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_main_frame = null;
    target.at_buttn = null;
    target.at_home_rl = null;
    target.at_home_img = null;
    target.at_home_tv = null;
    target.at_shop_rl = null;
    target.at_shop_img = null;
    target.at_shop_tv = null;
    target.at_my_rl = null;
    target.at_my_img = null;
    target.at_my_tv = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // already set to null above.
    atHomeRlView.setOnClickListener(null);
    atHomeRlView = null;
    atShopRlView.setOnClickListener(null);
    atShopRlView = null;
    atMyRlView.setOnClickListener(null);
    atMyRlView = null;
  }
}
