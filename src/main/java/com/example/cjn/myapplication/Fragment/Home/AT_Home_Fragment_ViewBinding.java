/*
 * Links an AT_Home_Fragment to the views of its layout and later undoes that link. The constructor
 * finds each required view in source and stores it in the matching fragment field. It also gives
 * seven views a debouncing click listener that forwards to the fragment's single onclick method.
 * Those seven views are kept in this object's own fields so that unbind can detach their listeners
 * and clear every fragment field. unbind may run only once, after the constructor.
 */
package com.example.cjn.myapplication.Fragment.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.View.TextSwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Home_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private AT_Home_Fragment target;

  /**
   * This field and the six below hold the seven clickable views so unbind can remove their
   * listeners; only this first one, the at_home_2_all_huankuan view, is also stored in the
   * fragment.
   */
  private View view2131230804;

  private View view2131230828;

  private View view2131230806;

  private View view2131230817;

  private View view2131230816;

  private View view2131230814;

  private View view2131231048;

  @UiThread
  public AT_Home_Fragment_ViewBinding(final AT_Home_Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view has another type, so the layout must contain all these ids with these widget types.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_home_type1 = Utils.findRequiredViewAsType(source, R.id.at_home_type1, "field 'at_home_type1'", RelativeLayout.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.at_home_type2 = Utils.findRequiredViewAsType(source, R.id.at_home_type2, "field 'at_home_type2'", RelativeLayout.class);
    target.at_home_2_usableAmount = Utils.findRequiredViewAsType(source, R.id.at_home_2_usableAmount, "field 'at_home_2_usableAmount'", TextView.class);
    target.at_home_2_creditAmount = Utils.findRequiredViewAsType(source, R.id.at_home_2_creditAmount, "field 'at_home_2_creditAmount'", TextView.class);
    target.at_home_2_lilv = Utils.findRequiredViewAsType(source, R.id.at_home_2_lilv, "field 'at_home_2_lilv'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.at_home_2_all_huankuan, "field 'at_home_2_all_huankuan' and method 'onclick'");
    target.at_home_2_all_huankuan = Utils.castView(view, R.id.at_home_2_all_huankuan, "field 'at_home_2_all_huankuan'", RelativeLayout.class);
    view2131230804 = view;
    // DebouncingOnClickListener drops any further click that arrives before the main thread has
    // posted its reset after the first, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.at_home_2_white_btn = Utils.findRequiredViewAsType(source, R.id.at_home_2_white_btn, "field 'at_home_2_white_btn'", RelativeLayout.class);
    target.at_home_2_blue_btn = Utils.findRequiredViewAsType(source, R.id.at_home_2_blue_btn, "field 'at_home_2_blue_btn'", RelativeLayout.class);
    target.at_home_type3 = Utils.findRequiredViewAsType(source, R.id.at_home_type3, "field 'at_home_type3'", RelativeLayout.class);
    target.at_home_textlunbo = Utils.findRequiredViewAsType(source, R.id.at_home_textlunbo, "field 'at_home_textlunbo'", TextSwitchView.class);
    target.at_home_lunbo = Utils.findRequiredViewAsType(source, R.id.at_home_lunbo, "field 'at_home_lunbo'", XBanner.class);
    // The remaining click views have no fragment field; they all share target.onclick, which must
    // tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.at_home_tpue_btn_1, "method 'onclick'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_2_btn_loan, "method 'onclick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_left, "method 'onclick'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_jkweb, "method 'onclick'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_hkweb, "method 'onclick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated unbind throws instead of
    // working on a fragment that was already released.
    AT_Home_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the bound views, so any later use of
    // them inside the fragment sees null.
    target.smartRefreshLayout = null;
    target.at_home_type1 = null;
    target.at_home_sll = null;
    target.at_home_type2 = null;
    target.at_home_2_usableAmount = null;
    target.at_home_2_creditAmount = null;
    target.at_home_2_lilv = null;
    target.at_home_2_all_huankuan = null;
    target.at_home_2_white_btn = null;
    target.at_home_2_blue_btn = null;
    target.at_home_type3 = null;
    target.at_home_textlunbo = null;
    target.at_home_lunbo = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // listener's captured target; these fields are non-null here because the constructor always
    // sets them.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
  }
}
