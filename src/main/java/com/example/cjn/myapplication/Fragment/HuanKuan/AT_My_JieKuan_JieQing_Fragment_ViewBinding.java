/*
 * Butter Knife binding for the settled-loans fragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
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

public class AT_My_JieKuan_JieQing_Fragment_ViewBinding implements Unbinder {
  private AT_My_JieKuan_JieQing_Fragment target;

  @UiThread
  public AT_My_JieKuan_JieQing_Fragment_ViewBinding(AT_My_JieKuan_JieQing_Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name goes into that exception's message.
    target.at_my_jiekuan_huankuan_recy = Utils.findRequiredViewAsType(source, R.id.at_my_jiekuan_huankuan_recy, "field 'at_my_jiekuan_huankuan_recy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_My_JieKuan_JieQing_Fragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_my_jiekuan_huankuan_recy = null;
    target.smartRefreshLayout = null;
  }
}
