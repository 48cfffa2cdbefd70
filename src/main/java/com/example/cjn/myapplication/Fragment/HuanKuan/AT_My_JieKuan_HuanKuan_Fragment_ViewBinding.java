/*
 * Butter Knife binding for the loan-list fragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout by id, casts them and assigns them to the fragment's fields. unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_My_JieKuan_HuanKuan_Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private AT_My_JieKuan_HuanKuan_Fragment target;

  @UiThread
  public AT_My_JieKuan_HuanKuan_Fragment_ViewBinding(AT_My_JieKuan_HuanKuan_Fragment target,
      View source) {
    this.target = target;

    target.at_my_jiekuan_huankuan_recy = Utils.findRequiredViewAsType(source, R.id.at_my_jiekuan_huankuan_recy, "field 'at_my_jiekuan_huankuan_recy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_My_JieKuan_HuanKuan_Fragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_my_jiekuan_huankuan_recy = null;
    target.smartRefreshLayout = null;
  }
}
