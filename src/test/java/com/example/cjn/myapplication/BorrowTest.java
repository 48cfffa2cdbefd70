/*
 * Robolectric tests for the loan screen against the test server from ScreenTestBase. One test
 * takes out a full loan, checking the repayment plan and the SMS confirmation, one opens the
 * screen with no bound card, and one enters a wrong code. Results are checked both on screen and
 * through the server's cashList call.
 */
package com.example.cjn.myapplication;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BorrowTest extends ScreenTestBase {
    /**
     * Set by open and reused for the server calls that check the result.
     */
    private String token;

    private AT_JieKuan_Activity open(String phone) {
        token = signIn(phone);
        certify(token, phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AT_JieKuan_Activity.class)
                .putExtra("at_home_money", "20000.00");
        AT_JieKuan_Activity a = launch(intent, AT_JieKuan_Activity.class);
        // The card field is filled after the screen loads its data, so the wait ends once it has
        // text.
        idleUntil(() -> text(a, R.id.at_jiekuan_zhanghu).length() > 0);
        return a;
    }

    private static Dialog waitDialog(Class<? extends Dialog> kind) {
        idleUntil(() -> kind.isInstance(latestDialog()) && latestDialog().isShowing());
        // Repeated after the wait so a timeout fails with the dialog type in the message, not with
        // a later cast error.
        assertTrue("no " + kind.getSimpleName(), kind.isInstance(latestDialog()) && latestDialog().isShowing());
        return latestDialog();
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void fill(AT_JieKuan_Activity a, String amount) {
        ((EditText) a.findViewById(R.id.at_jiekuan_money)).setText(amount);
        tap(a.findViewById(R.id.atjiekuan_time_ll));
        pick("6个月");
        tap(a.findViewById(R.id.atjiekuan_buy_ll));
        // Each picker is a new dialog; waiting for one of its options avoids picking from the
        // previous one.
        idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "教育培训") != null);
        pick("教育培训");
        tap(a.findViewById(R.id.atjiekuan_huan_ll));
        idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "先息后本") != null);
        // Proves the newest dialog is the repayment picker, not the purpose picker still in front.
        assertNull(withText(latestDialog().getWindow().getDecorView(), "教育培训"));
        pick("先息后本");
    }

    private EdText_Dialog applyAndGetCode(AT_JieKuan_Activity a, String phone) {
        tap(a.findViewById(R.id.at_main_huankuan));
        EdText_Dialog code = (EdText_Dialog) waitDialog(EdText_Dialog.class);
        tap(withText(code.getWindow().getDecorView(), "获取验证码"));
        // Returns only after the server has recorded a loan code for this phone, so callers can
        // read it.
        idleUntil(() -> server.smsCode(phone, "loan") != null);
        return code;
    }

    @Test
    public void borrowShowsPlanThenConfirmsWithCode() {
        String phone = "13800001101";
        AT_JieKuan_Activity a = open(phone);
        // Only the first and last four card digits are shown.
        assertEquals("6222 **** **** 3446", text(a, R.id.at_jiekuan_zhanghu));
        assertEquals("20000.00", text(a, R.id.at_jiekuan_money));

        fill(a, "5000");
        assertEquals("6个月", text(a, R.id.at_jiekuan_timetv));
        assertEquals("教育培训", text(a, R.id.at_jiekuan_buytv));
        assertEquals("先息后本", text(a, R.id.at_jiekuan_huantv));

        tap(a.findViewById(R.id.atjiekuan_jihua_ll));
        RecyclerView plan = waitDialog(BottomDialog.class).findViewById(R.id.at_btm_dialog);
        // Rows exist only after measure and layout; 1080 px wide and at most 1920 tall fits all
        // six, so getChildAt(5) is the last period.
        plan.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plan.layout(0, 0, 1080, plan.getMeasuredHeight());
        assertEquals(6, plan.getAdapter().getItemCount());
        View first = plan.getChildAt(0), last = plan.getChildAt(5);
        assertEquals("1期", cell(first, R.id.at_dialog_qi));
        // Interest-first plan: each month pays interest only, 75 = 5000 x 1.5%, and the last month
        // adds the principal, 5000 + 75 = 5075.
        assertEquals("75.00元", cell(first, R.id.at_dialog_money));
        assertEquals("含本金0.00元  利息75.00元", cell(first, R.id.at_dialog_text));
        // The sixth period falls six months from today.
        assertEquals(LocalDate.now().plusMonths(6).toString(), cell(last, R.id.at_dialog_day));
        assertEquals("5075.00元", cell(last, R.id.at_dialog_money));
        latestDialog().dismiss();

        EdText_Dialog code = applyAndGetCode(a, phone);
        ((EditText) code.findViewById(R.id.at_ed_code)).setText(server.smsCode(phone, "loan"));
        tap(withText(code.getWindow().getDecorView(), "确定"));
        opened(a, AT_OK_Activity.class);
        // A correct code closes the dialog as the success screen opens.
        assertFalse(code.isShowing());

        JsonArray loans = ok(call("repay/cashList", token))
                .getAsJsonArray("myLoanList");
        assertEquals(1, loans.size());
        assertEquals("5000.00", loans.get(0).getAsJsonObject().get("loanAmount").getAsString());
        assertEquals("6", loans.get(0).getAsJsonObject().get("loanDeadline").getAsString());
    }

    @Test
    public void loanScreenOpensWithNoCardBound() {
        signIn("13800001103");
        AT_JieKuan_Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), AT_JieKuan_Activity.class)
                .putExtra("at_home_money", "20000.00"), AT_JieKuan_Activity.class);
        settle();
        assertEquals("", text(a, R.id.at_jiekuan_zhanghu));
    }

    @Test
    public void wrongCodeKeepsTheDialogAndMakesNoLoan() {
        String phone = "13800001102";
        AT_JieKuan_Activity a = open(phone);
        fill(a, "3000");
        EdText_Dialog code = applyAndGetCode(a, phone);
        // Chosen to differ from the real code whatever it is.
        String wrong = server.smsCode(phone, "loan").equals("000000") ? "111111" : "000000";
        ((EditText) code.findViewById(R.id.at_ed_code)).setText(wrong);
        tap(withText(code.getWindow().getDecorView(), "确定"));
        settle();
        // No screen opens, the dialog stays up and the server records no loan.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(code.isShowing());
        assertEquals(0, ok(call("repay/cashList", token))
                .getAsJsonArray("myLoanList").size());
    }
}
