/*
 * Connects an AT_Shop_Item_Activity to the views in its layout. The constructor finds each
 * required view by id under a source view and stores it in the activity's field. It also attaches
 * debounced click listeners to five views, and all of them forward to the activity's single
 * onclick method. Those five clicked views are kept in private fields so that unbind can later
 * detach their listeners. The binding must be built after the activity's content view exists, and
 * unbind can succeed only once, after which the activity's view fields are null.
 */
package com.example.cjn.myapplication.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Shop_Item_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is the marker that stops a
   * second unbind.
   */
  private AT_Shop_Item_Activity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them; views bound just as
   * fields need no such reference.
   */
  private View view2131230988;

  private View view2131230989;

  private View view2131231046;

  private View view2131230993;

  private View view2131231016;

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(AT_Shop_Item_Activity target) {
    // The window's decor view is the search root, so any view anywhere in the activity's hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(final AT_Shop_Item_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.at_shop_item_web = Utils.findRequiredViewAsType(source, R.id.at_shop_item_web, "field 'at_shop_item_web'", WebView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_item_name = Utils.findRequiredViewAsType(source, R.id.at_shop_item_name, "field 'at_shop_item_name'", TextView.class);
    target.at_shop_item_xiaoliang = Utils.findRequiredViewAsType(source, R.id.at_shop_item_xiaoliang, "field 'at_shop_item_xiaoliang'", TextView.class);
    target.at_shop_item_time = Utils.findRequiredViewAsType(source, R.id.at_shop_item_time, "field 'at_shop_item_time'", TextView.class);
    // The address view is both a field and a click target, so it is found once untyped, then cast
    // for the field and reused for the listener; the description string covers both roles if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.at_shop_item_address, "field 'at_shop_item_address' and method 'onclick'");
    target.at_shop_item_address = Utils.castView(view, R.id.at_shop_item_address, "field 'at_shop_item_address'", TextView.class);
    view2131230988 = view;
    // A debouncing listener ignores rapid repeated taps, so one double tap does not run onclick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onclick must tell the five sources apart by their ids.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize' and method 'onclick'");
    target.at_shop_item_listsize = Utils.castView(view, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize'", TextView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_item_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_item_recy, "field 'at_shop_item_recy'", RecyclerView.class);
    target.at_shop_heng_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_heng_recy, "field 'at_shop_heng_recy'", RecyclerView.class);
    // The back, time and phone views are not stored in activity fields; only the listener
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_timecilick, "method 'onclick'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_phone, "method 'onclick'");
    view2131231016 = view;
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
    AT_Shop_Item_Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets it stop holding references into the view hierarchy.
    target.at_shop_item_web = null;
    target.smartRefreshLayout = null;
    target.at_shop_item_name = null;
    target.at_shop_item_xiaoliang = null;
    target.at_shop_item_time = null;
    target.at_shop_item_address = null;
    target.at_shop_item_listsize = null;
    target.at_shop_item_recy = null;
    target.at_shop_heng_recy = null;

    // Each listener captures target, so removing them keeps the views from holding on to the
    // activity.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
