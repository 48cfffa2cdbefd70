/*
 * Connects the fragment's two bound fields to views in the inflated layout and clears both on
 * unbind. The shop list comes from at_shops_recy and the refresh layout from srl_fresh. Each
 * lookup is required, so a layout missing either id makes the constructor throw.
 */
package com.example.cjn.myapplication.Fragment.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the shop list and the refresh layout. There are no click bindings, so unbind only clears
 * fields.
 */
public class AT_Shops_Fragment_ViewBinding implements Unbinder {
  private AT_Shops_Fragment target;

  @UiThread
  public AT_Shops_Fragment_ViewBinding(AT_Shops_Fragment target, View source) {
    this.target = target;

    target.at_shops_recy = Utils.findRequiredViewAsType(source, R.id.at_shops_recy, "field 'at_shops_recy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Shops_Fragment target = this.target;
    // A binding unbinds once. Because target is nulled just below, a second call ends here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_shops_recy = null;
    target.smartRefreshLayout = null;
  }
}
