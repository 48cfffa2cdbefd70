/*
 * Connects the fragment's RecyclerView field to the view with id at_my_jiekuan_huankuan_recy in
 * the inflated layout and clears it on unbind. Each binding unbinds once; a second call throws
 * IllegalStateException.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the plan list's RecyclerView. The layout must contain at_my_jiekuan_huankuan_recy, or
 * construction throws.
 */
public class AT_My_JieKuan_JinDu_Fragment_ViewBinding implements Unbinder {
  private AT_My_JieKuan_JinDu_Fragment target;

  @UiThread
  public AT_My_JieKuan_JinDu_Fragment_ViewBinding(AT_My_JieKuan_JinDu_Fragment target, View source) {
    this.target = target;

    target.at_my_jiekuan_huankuan_recy = Utils.findRequiredViewAsType(source, R.id.at_my_jiekuan_huankuan_recy, "field 'at_my_jiekuan_huankuan_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_My_JieKuan_JinDu_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind on this binding hit the check above and throw.
    this.target = null;

    target.at_my_jiekuan_huankuan_recy = null;
  }
}
