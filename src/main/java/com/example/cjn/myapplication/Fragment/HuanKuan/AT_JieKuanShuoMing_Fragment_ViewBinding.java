/*
 * Looks up the loan-notes TextViews in a source view and stores them in the fragment's fields,
 * then clears those fields on unbind. The constructor must run on the UI thread before the
 * fragment touches any of the fields. unbind may be called once, and after it the fragment must
 * not use them.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.myapplication.R;

/**
 * Binds the fourteen TextViews of the loan notes. There are no click bindings, so unbind only
 * clears fields.
 */
public class AT_JieKuanShuoMing_Fragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the same fragment's fields can be cleared. It is null afterwards, which
   * is how a second unbind is detected.
   */
  private AT_JieKuanShuoMing_Fragment target;

  @UiThread
  public AT_JieKuanShuoMing_Fragment_ViewBinding(AT_JieKuanShuoMing_Fragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or its view is not a TextView, and
    // the quoted string names the field in that error. A layout change that drops one of these ids
    // therefore breaks binding instead of leaving a null field.
    target.at_jksm_loanamount = Utils.findRequiredViewAsType(source, R.id.at_jksm_loanamount, "field 'at_jksm_loanamount'", TextView.class);
    target.at_jksm_bankcardno = Utils.findRequiredViewAsType(source, R.id.at_jksm_bankcardno, "field 'at_jksm_bankcardno'", TextView.class);
    target.at_jksm_dayrate = Utils.findRequiredViewAsType(source, R.id.at_jksm_dayrate, "field 'at_jksm_dayrate'", TextView.class);
    target.at_jksm_grantdate = Utils.findRequiredViewAsType(source, R.id.at_jksm_grantdate, "field 'at_jksm_grantdate'", TextView.class);
    target.at_jksm_interestdate = Utils.findRequiredViewAsType(source, R.id.at_jksm_interestdate, "field 'at_jksm_interestdate'", TextView.class);
    target.at_jksm_lastdate = Utils.findRequiredViewAsType(source, R.id.at_jksm_lastdate, "field 'at_jksm_lastdate'", TextView.class);
    target.at_jksm_day = Utils.findRequiredViewAsType(source, R.id.at_jksm_day, "field 'at_jksm_day'", TextView.class);
    target.at_jksm_loandeadline = Utils.findRequiredViewAsType(source, R.id.at_jksm_loandeadline, "field 'at_jksm_loandeadline'", TextView.class);
    target.at_jksm_loanpurpose = Utils.findRequiredViewAsType(source, R.id.at_jksm_loanpurpose, "field 'at_jksm_loanpurpose'", TextView.class);
    target.at_jksm_repaymethod = Utils.findRequiredViewAsType(source, R.id.at_jksm_repaymethod, "field 'at_jksm_repaymethod'", TextView.class);
    target.at_jksm_bankcardno1 = Utils.findRequiredViewAsType(source, R.id.at_jksm_bankcardno1, "field 'at_jksm_bankcardno1'", TextView.class);
    target.at_jksm_custname = Utils.findRequiredViewAsType(source, R.id.at_jksm_custname, "field 'at_jksm_custname'", TextView.class);
    target.at_jksm_idcard = Utils.findRequiredViewAsType(source, R.id.at_jksm_idcard, "field 'at_jksm_idcard'", TextView.class);
    target.at_jksm_bank = Utils.findRequiredViewAsType(source, R.id.at_jksm_bank, "field 'at_jksm_bank'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_JieKuanShuoMing_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above instead of working on
    // a released target.
    this.target = null;

    // Nulls every bound view so the fragment holds no reference to the old view hierarchy. Any use
    // of these fields after this point sees null.
    target.at_jksm_loanamount = null;
    target.at_jksm_bankcardno = null;
    target.at_jksm_dayrate = null;
    target.at_jksm_grantdate = null;
    target.at_jksm_interestdate = null;
    target.at_jksm_lastdate = null;
    target.at_jksm_day = null;
    target.at_jksm_loandeadline = null;
    target.at_jksm_loanpurpose = null;
    target.at_jksm_repaymethod = null;
    target.at_jksm_bankcardno1 = null;
    target.at_jksm_custname = null;
    target.at_jksm_idcard = null;
    target.at_jksm_bank = null;
  }
}
