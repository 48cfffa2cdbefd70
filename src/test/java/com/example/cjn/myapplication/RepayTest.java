/*
 * Robolectric tests of the loan list, loan detail and repayment screens, run against the
 * ScreenTestBase test server. The server's clock, server.today, is moved to backdate loans and
 * payments, so a period can be made overdue, due today or not yet due. Server-side setup goes
 * through helpers: user signs in and certifies, borrowOn and borrowDueToday shape the schedule,
 * trial quotes a repayment and pay submits one with an SMS code. Many expected values are read
 * from the same endpoints rather than written out. Screen helpers find a fragment's view by class,
 * read the tab row as one string and force list layout so that rows can be read.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_HuanKuan_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_HuanKuan_TiQian_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuanJiLu_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_HuanKuan_One_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_JieKuanShuoMing_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_JieQing_Fragment;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_JinDu_Fragment;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My loans, loan detail, repaying this period / overdue, and paying off early. */
public class RepayTest extends ScreenTestBase {
    /**
     * The real current date, captured once. server.today is moved away from it to backdate loans
     * and payments, and is set back to it afterwards.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Access token of the current test's user, set by user(). Every server helper here sends it,
     * so user must run before any of them.
     */
    private String token;

    private void user(String phone) {
        token = signIn(phone);
        certify(token, phone);
    }

    /**
     * The server clock is set to start only around the borrow call. The loan and its schedule
     * count from start, while later calls see today.
     */
    private String borrowOn(LocalDate start, String phone, String amount, String months) {
        server.today = start;
        String loanNo = borrow(token, phone, amount, months);
        server.today = TODAY;
        return loanNo;
    }

    /** A loan whose current period falls due on the real date (earlier ones paid, for month ends). */
    private String borrowDueToday(String phone) {
        // Finds the smallest k for which going back k months and forward again lands on TODAY.
        // Mid-month, k is 1. On the 31st after a 30-day month, minusMonths(1) clamps to the 30th
        // and plusMonths(1) gives the 30th, so k rises to 2 when the month two back has a 31st.
        int k = 1;
        while (!TODAY.minusMonths(k).plusMonths(k).equals(TODAY)) {
            k++;
        }
        // A 12-period loan started k months ago has its period k due today, because period i falls
        // due i months after the start.
        String loanNo = borrowOn(TODAY.minusMonths(k), phone, "3000", "12");
        // Periods 1 to k-1 are paid on their own due dates, so none is overdue and period k is the
        // current, unpaid one.
        for (int i = 1; i < k; i++) {
            server.today = TODAY.minusMonths(k).plusMonths(i);
            pay(phone, loanNo, "period");
        }
        server.today = TODAY;
        return loanNo;
    }

    /**
     * Asks the server what a repayment of the given way would cost. The fields read from it are
     * principal, totalAmount, period, currentPrincipal, totalPrincipal, interest and inpenalty.
     */
    private JsonObject trial(String loanNo, String way) {
        return ok(call("repay/payTrial", token, "loanNo", loanNo, "repayWay", way)).getAsJsonObject("repayTrial");
    }

    private void pay(String phone, String loanNo, String way) {
        JsonObject t = trial(loanNo, way);
        // The code must be requested before server.smsCode can return it. payApply then submits
        // exactly the trial's principal, total and period together with that code.
        ok(call("public/authCode", token, "phone", phone, "authType", "repay"));
        ok(call("repay/payApply", token, "loanNo", loanNo, "repayWay", way, "amount", t.get("principal").getAsString(),
                "totalAmount", t.get("totalAmount").getAsString(), "periods", t.get("period").getAsString(),
                "authType", "repay", "authCode", server.smsCode(phone, "repay")));
    }

    /**
     * Launches the screen with loanNo plus one extra chosen by the caller; in these tests that is
     * type or repayWay.
     */
    private static <T extends Activity> T start(Class<T> screen, String loanNo, String key, String value) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("loanNo", loanNo)
                .putExtra(key, value), screen);
    }

    /**
     * Returns the view of the first fragment of that class known to the activity's support
     * FragmentManager. When there is none, the test fails with an error naming the class.
     */
    private static View page(FragmentActivity a, Class<? extends Fragment> kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * Overload for any View root, used for fragment pages and list rows; calls that pass an
     * activity resolve to the inherited text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Joins the tab titles in order with "|", e.g. two tabs give "还款中|已结清". Each child of the row
     * is taken to be a TextView.
     */
    private static String tabs(Activity a) {
        ViewGroup row = a.findViewById(R.id.hj_writer_title);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            s.append(i == 0 ? "" : "|").append(((TextView) row.getChildAt(i)).getText());
        }
        return s.toString();
    }

    /** The list of the page, laid out, once it holds the given number of rows. */
    private static RecyclerView rows(View page, int count) {
        RecyclerView list = page.findViewById(R.id.at_my_jiekuan_huankuan_recy);
        // Waits on the adapter count, which is known before any rows exist; a count of 0 checks an
        // empty list.
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        // Binding alone creates no row views here, so the list is measured and laid out before its
        // rows are read.
        return layout(list);
    }

    private static RecyclerView layout(RecyclerView list) {
        // Exactly 1080 px wide and at most 4000 px tall, room for the up to twelve plan rows these
        // tests read. Rows beyond the measured height would not be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String cell(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    private void enterCode(String phone) {
        // Waits for the code dialog that the repay button opens, then taps its request button. The
        // code exists on the server only after that tap, so the test waits for it before typing it
        // in and confirming.
        idleUntil(() -> latestDialog() instanceof EdText_Dialog && latestDialog().isShowing());
        Dialog code = latestDialog();
        tap(withText(code.getWindow().getDecorView(), "获取验证码"));
        idleUntil(() -> server.smsCode(phone, "repay") != null);
        ((EditText) code.findViewById(R.id.at_ed_code)).setText(server.smsCode(phone, "repay"));
        tap(withText(code.getWindow().getDecorView(), "确定"));
    }

    /**
     * cashList returns the open loans under myLoanList and the settled ones under myLoanClearList.
     */
    private JsonObject loans() {
        return ok(call("repay/cashList", token));
    }

    @Test
    public void myLoansListsBothTabsRefreshesAndOpensDetail() {
        String phone = "13800001201";
        user(phone);
        // Started one month and three days ago, so its first period fell due three days ago and is
        // unpaid, which marks the loan overdue.
        LocalDate lateStart = TODAY.minusMonths(1).minusDays(3);
        borrowOn(lateStart, phone, "3000", "3");
        String settled = borrow(token, phone, "1000", "3");
        // Paying with the clear way settles this loan at once, so it appears under the second tab
        // and not the first.
        pay(phone, settled, "clear");
        AT_My_JieKuan_Activity a = launch(AT_My_JieKuan_Activity.class);
        assertEquals("还款中|已结清", tabs(a));
        View repaying = page(a, AT_My_JieKuan_HuanKuan_Fragment.class);
        RecyclerView open = rows(repaying, 1);
        assertEquals("3000.00元", cell(open, 0, R.id.at_my_jk_hk_itme_moery));
        assertEquals(lateStart + "申请", cell(open, 0, R.id.at_my_jk_hk_itme_time));
        assertEquals("丨共3期", cell(open, 0, R.id.at_my_jk_hk_itme_qi));
        assertEquals("已逾期", cell(open, 0, R.id.at_my_jk_hk_itme_yuqi));
        // Tapping the second title switches the ViewPager to page 1, where the settled loan is
        // listed.
        tap(((ViewGroup) a.findViewById(R.id.hj_writer_title)).getChildAt(1));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.hj_writer_vp)).getCurrentItem());
        RecyclerView clear = rows(page(a, AT_My_JieKuan_JieQing_Fragment.class), 1);
        assertEquals("1000.00元", cell(clear, 0, R.id.at_my_jk_hk_itme_moery));

        // A loan added after the screen loaded appears only after a pull-to-refresh. The list then
        // has two rows, with the new loan first and no overdue label.
        String fresh = borrow(token, phone, "2000", "6");
        ((SmartRefreshLayout) repaying.findViewById(R.id.srl_fresh)).autoRefresh();
        open = rows(repaying, 2);
        assertEquals("2000.00元", cell(open, 0, R.id.at_my_jk_hk_itme_moery));
        assertEquals("", cell(open, 0, R.id.at_my_jk_hk_itme_yuqi));
        // Rows in both tabs open the detail screen with their own loanNo. The repay button at_next
        // is visible for the open loan and GONE for the settled one.
        tap(open.getChildAt(0));
        AT_My_JieKuan_XiangQing_Activity detail = opened(a, AT_My_JieKuan_XiangQing_Activity.class);
        assertEquals(fresh, detail.getIntent().getStringExtra("loanNo"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.at_next).getVisibility());
        tap(clear.getChildAt(0));
        detail = opened(a, AT_My_JieKuan_XiangQing_Activity.class);
        assertEquals(settled, detail.getIntent().getStringExtra("loanNo"));
        assertEquals(View.GONE, detail.findViewById(R.id.at_next).getVisibility());
    }

    @Test
    public void detailShowsHeaderPlanRecordsNotesAndRefreshes() {
        String phone = "13800001202";
        user(phone);
        LocalDate start = TODAY.minusMonths(1).minusDays(3);
        String loanNo = borrowOn(start, phone, "3000", "3");
        // The header values are compared with what cashAmount reports for the same loan, not with
        // fixed numbers.
        JsonObject sum = ok(call("repay/cashAmount", token, "loanNo", loanNo)).getAsJsonObject("loanJson");
        AT_My_JieKuan_XiangQing_Activity a = start(AT_My_JieKuan_XiangQing_Activity.class, loanNo, "type", "1");
        idleUntil(() -> text(a, R.id.at_jiekuan_xiangqing_tile).length() > 0);
        // The title shows the amount, the span from the first due date (one month after start) to
        // the last (three months after start), and the period count.
        assertEquals("借3000.00元丨" + start.plusMonths(1) + "-" + start.plusMonths(3) + "丨共3期",
                text(a, R.id.at_jiekuan_xiangqing_tile));
        assertEquals(sum.get("repayAmount").getAsString(), text(a, R.id.at_jiekuan_xiangqing_moeny));
        assertEquals("含利息" + sum.get("interest").getAsString() + "元", text(a, R.id.at_jiekuan_xiangqing_lx));
        // The loan is three days overdue, so its penalty is non-zero and the penalty line is
        // checked with a real amount.
        assertNotEquals("0.00", sum.get("defaut").getAsString());
        assertEquals("，罚息" + sum.get("defaut").getAsString() + "元", text(a, R.id.at_jiekuan_xiangqing_fx));
        assertEquals("还款进度|还款记录|借款说明", tabs(a));

        View plan = page(a, AT_My_JieKuan_JinDu_Fragment.class);
        // Three plan rows: period 1 falls due a month after start and is marked as the current
        // one, while period 2 is not yet due.
        RecyclerView periods = rows(plan, 3);
        assertEquals("1期", cell(periods, 0, R.id.at_hkjd_qi));
        assertEquals(start.plusMonths(1).toString(), cell(periods, 0, R.id.at_hkjd_time));
        assertEquals("本期", cell(periods, 0, R.id.at_hkjd_iscurrent));
        assertEquals("正常", cell(periods, 1, R.id.at_hkjd_iscurrent));
        View records = page(a, AT_HuanKuanJiLu_Fragment.class);
        // No repayment records exist yet.
        rows(records, 0);
        View notes = page(a, AT_JieKuanShuoMing_Fragment.class);
        idleUntil(() -> text(notes, R.id.at_jksm_loanamount).length() > 0);
        assertEquals("3000.00元", text(notes, R.id.at_jksm_loanamount));
        assertEquals("3", text(notes, R.id.at_jksm_loandeadline));
        assertEquals("日常消费", text(notes, R.id.at_jksm_loanpurpose));
        assertEquals("等额本息", text(notes, R.id.at_jksm_repaymethod));
        assertEquals(start.toString(), text(notes, R.id.at_jksm_grantdate));
        // The monthly due day equals the day of the month on which the loan started.
        assertEquals("每月" + start.getDayOfMonth() + "日", text(notes, R.id.at_jksm_day));

        // The overdue trial total is taken before paying, since that is the amount the record must
        // show afterwards.
        String total = trial(loanNo, "overdue").get("totalAmount").getAsString();
        pay(phone, loanNo, "overdue");
        ((SmartRefreshLayout) a.findViewById(R.id.srl_fresh)).autoRefresh();
        RecyclerView paid = rows(records, 1);
        assertEquals(TODAY + "还款", cell(paid, 0, R.id.at_hkjl_time));
        assertEquals(total + "元", cell(paid, 0, R.id.at_hkjl_moeny));
        assertEquals("还款成功", cell(paid, 0, R.id.at_hkjl_r));
        // The plan list is laid out again on each check so that rebound rows are read. After
        // paying, period 1 is settled and period 2 becomes current.
        idleUntil(() -> "已结清".equals(cell(layout(periods), 0, R.id.at_hkjd_iscurrent)));
        assertEquals("已结清", cell(periods, 0, R.id.at_hkjd_iscurrent));
        assertEquals("本期", cell(periods, 1, R.id.at_hkjd_iscurrent));
    }

    /**
     * Opens the detail screen, waits for all twelve plan rows and taps the repay button; each loan
     * in the calling test has twelve periods. The repayWay extra of the screen that opens shows
     * which way was chosen.
     */
    private Intent repayFromDetail(String loanNo, Class<? extends Activity> next) {
        AT_My_JieKuan_XiangQing_Activity a = start(AT_My_JieKuan_XiangQing_Activity.class, loanNo, "type", "1");
        rows(page(a, AT_My_JieKuan_JinDu_Fragment.class), 12);
        tap(a.findViewById(R.id.at_next));
        return opened(a, next).getIntent();
    }

    @Test
    public void repayButtonPicksOverduePeriodOrClearFromThePlan() {
        String phone = "13800001203";
        user(phone);
        String late = borrowOn(TODAY.minusMonths(1).minusDays(3), phone, "3000", "12");
        String due = borrowDueToday(phone);
        String fresh = borrow(token, phone, "3000", "12");
        // An overdue loan gives overdue and a loan with a period due today gives period. A loan
        // with nothing due opens the early payoff screen with clear.
        assertEquals("overdue", repayFromDetail(late, AT_HuanKuan_Activity.class).getStringExtra("repayWay"));
        assertEquals("period", repayFromDetail(due, AT_HuanKuan_Activity.class).getStringExtra("repayWay"));
        assertEquals("clear", repayFromDetail(fresh, AT_HuanKuan_TiQian_Activity.class).getStringExtra("repayWay"));
    }

    @Test
    public void repayOfALoanSettledMeanwhileShowsTheServerMessage() {
        String phone = "13800001204";
        user(phone);
        String loanNo = borrow(token, phone, "3000", "3");
        AT_My_JieKuan_XiangQing_Activity a = start(AT_My_JieKuan_XiangQing_Activity.class, loanNo, "type", "1");
        rows(page(a, AT_My_JieKuan_JinDu_Fragment.class), 3);
        // The loan is settled on the server after the detail screen has loaded, so the screen
        // still offers the repay button.
        pay(phone, loanNo, "clear");
        tap(a.findViewById(R.id.at_next));
        // The server's refusal message must appear as a toast. No screen may be started, which is
        // checked after letting pending work run.
        idleUntil(() -> latestToast() != null);
        assertEquals("该借款已结清", latestToast());
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void overdueRepaymentShowsBothTrialsAndPaysAll() {
        String phone = "13800001205";
        user(phone);
        String loanNo = borrowOn(TODAY.minusMonths(1).minusDays(3), phone, "3000", "3");
        // Both trials are fetched up front: overdue for the first tab, clear for the second.
        JsonObject overdue = trial(loanNo, "overdue"), all = trial(loanNo, "clear");
        AT_HuanKuan_Activity a = start(AT_HuanKuan_Activity.class, loanNo, "repayWay", "overdue");
        View one = page(a, AT_HuanKuan_One_Fragment.class), whole = page(a, AT_HuanKuan_All_Fragment.class);
        idleUntil(() -> text(one, R.id.at_one_totalAmount).length() > 0 && text(whole, R.id.at_all_totalAmount).length() > 0);
        assertEquals("逾期还款|全部还款", tabs(a));
        String current = overdue.get("currentPrincipal").getAsString(), left = overdue.get("totalPrincipal").getAsString();
        // The header principal follows the selected tab: the overdue principal on the first tab,
        // the whole remaining principal after switching to the second.
        assertEquals("￥ " + current, text(a, R.id.at_huankuan_principal));
        assertEquals("全部待还本金" + left + "元,逾期待还本金" + current + "元", text(a, R.id.at_huankuan_text));
        assertEquals(overdue.get("interest").getAsString() + "元", text(one, R.id.at_one_interest));
        assertEquals(overdue.get("inpenalty").getAsString() + "元", text(one, R.id.at_one_inpenalty));
        assertEquals(overdue.get("totalAmount").getAsString() + "元", text(one, R.id.at_one_totalAmount));
        assertEquals(all.get("totalAmount").getAsString() + "元", text(whole, R.id.at_all_totalAmount));
        assertEquals(all.get("inpenalty").getAsString() + "元", text(whole, R.id.at_all_inpenalty));

        tap(((ViewGroup) a.findViewById(R.id.hj_writer_title)).getChildAt(1));
        assertEquals("￥ " + left, text(a, R.id.at_huankuan_principal));
        // Paying everything from the second tab goes through the SMS code dialog and ends on
        // AT_OK_Activity. The loan then heads the settled list, and its record amount equals the
        // clear trial's total.
        tap(whole.findViewById(R.id.at_next));
        enterCode(phone);
        opened(a, AT_OK_Activity.class);
        JsonArray cleared = loans().getAsJsonArray("myLoanClearList");
        assertEquals(loanNo, cleared.get(0).getAsJsonObject().get("loanNo").getAsString());
        JsonObject record = ok(call("repay/recordList", token, "loanNo", loanNo))
                .getAsJsonArray("repayRecordList").get(0).getAsJsonObject();
        assertEquals(all.get("totalAmount").getAsString(), record.get("repayAmount").getAsString());
    }

    @Test
    public void periodRepaymentShowsThisPeriodAndPaysIt() {
        String phone = "13800001206";
        user(phone);
        String loanNo = borrowDueToday(phone);
        JsonObject period = trial(loanNo, "period");
        AT_HuanKuan_Activity a = start(AT_HuanKuan_Activity.class, loanNo, "repayWay", "period");
        View one = page(a, AT_HuanKuan_One_Fragment.class);
        String current = period.get("currentPrincipal").getAsString(), left = period.get("totalPrincipal").getAsString();
        // Waits until the header carries this period's principal, which the screen fills in
        // asynchronously.
        idleUntil(() -> text(a, R.id.at_huankuan_principal).equals("￥ " + current));
        assertEquals("本期还款|全部还款", tabs(a));
        assertEquals("￥ " + current, text(a, R.id.at_huankuan_principal));
        assertEquals("全部待还本金" + left + "元,本期应还本金" + current + "元", text(a, R.id.at_huankuan_text));
        View header = a.findViewById(R.id.at_huankuan_principal);
        // The header must also have a non-zero laid-out width, not merely the right text.
        idleUntil(() -> header.getWidth() > 0);
        assertTrue("header amount not laid out", header.getWidth() > 0);
        // A period paid on its due date has no penalty, so the penalty row is hidden.
        assertEquals(View.GONE, one.findViewById(R.id.at_huankuan_one_faxi).getVisibility());
        assertEquals(period.get("totalAmount").getAsString() + "元", text(one, R.id.at_one_totalAmount));

        tap(one.findViewById(R.id.at_next));
        enterCode(phone);
        opened(a, AT_OK_Activity.class);
        JsonObject record = ok(call("repay/recordList", token, "loanNo", loanNo))
                .getAsJsonArray("repayRecordList").get(0).getAsJsonObject();
        assertEquals(TODAY.toString(), record.get("repayDate").getAsString());
        assertEquals(period.get("totalAmount").getAsString(), record.get("repayAmount").getAsString());
        // The plan entry of the paid period carries repayStatus "11". Periods are numbered from 1,
        // so period n sits at index n-1.
        assertEquals("11", ok(call("repay/planList", token, "loanNo", loanNo)).getAsJsonArray("planList")
                .get(Integer.parseInt(period.get("period").getAsString()) - 1).getAsJsonObject()
                .get("repayStatus").getAsString());
        // Switching to the second tab still shows the whole remaining principal.
        tap(((ViewGroup) a.findViewById(R.id.hj_writer_title)).getChildAt(1));
        assertEquals("￥ " + left, text(a, R.id.at_huankuan_principal));
    }

    @Test
    public void payOffEarlyShowsTheClearTrialAndSettlesTheLoan() {
        String phone = "13800001207";
        user(phone);
        // A 3000 loan over three periods, paid off on its first day. The trial shows 3045.00,
        // which is 3000.00 principal plus 45.00 interest.
        String loanNo = borrow(token, phone, "3000", "3");
        AT_HuanKuan_TiQian_Activity a = start(AT_HuanKuan_TiQian_Activity.class, loanNo, "repayWay", "clear");
        idleUntil(() -> text(a, R.id.at_tiqian_money).length() > 0);
        assertEquals("￥ 3045.00", text(a, R.id.at_tiqian_money));
        assertEquals("45.00元", text(a, R.id.at_tiqian_interest));
        assertEquals("3045.00元", text(a, R.id.at_tiqian_totalAmount));
        tap(a.findViewById(R.id.at_next));
        enterCode(phone);
        opened(a, AT_OK_Activity.class);
        // After the payoff no open loans remain, and this loan heads the settled list.
        assertEquals(0, loans().getAsJsonArray("myLoanList").size());
        assertEquals(loanNo, loans().getAsJsonArray("myLoanClearList").get(0).getAsJsonObject().get("loanNo").getAsString());
    }
}
