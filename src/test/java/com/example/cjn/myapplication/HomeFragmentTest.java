/*
 * Robolectric tests of the home page inside MainActivity, run against the test server from
 * ScreenTestBase. Each test sets up the user on the server first. It may sign in, certify, borrow,
 * or write the user's credit status straight into the server by reflection. It then opens the page
 * through home() and checks which of the two home layouts shows, the figures it gives and the
 * screen its buttons start. pull() reloads the page after later server-side changes. assertOpens()
 * taps a view and takes the next started intent, so each check consumes one started screen.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ScreenTestBase {

    private static MainActivity home() {
        // The firstMenu setting is committed before launch so MainActivity reads "0" at creation,
        // the value the tab-choice table in MainActivityTest pairs with a visible home tab.
        App.editor.putString("firstMenu", "0").commit();
        return launch(MainActivity.class);
    }

    private static boolean shown(Activity a, int id) {
        // isShown() is true only when the view and every ancestor are visible, so a child inside a
        // hidden layout counts as not shown.
        return a.findViewById(id).isShown();
    }

    private static Intent next(Activity a) {
        // Peeking waits without consuming, and the following get removes the intent from the
        // queue, so a later call returns the screen started after it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Activity a, int tapped, Class<?> screen) {
        tap(a.findViewById(tapped));
        // The intent's component carries the target as a class name string, so the test compares
        // names rather than Class objects.
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
    }

    /** Drags the home page down past the header, as a user pulls to refresh, and waits for the reply. */
    private static void pull(MainActivity main) {
        SmartRefreshLayout layout = main.findViewById(R.id.srl_fresh);
        long t = SystemClock.uptimeMillis();
        // Four events 50 ms apart at x 100: down at y 20, then moves to 120 and 420, then up at
        // 420, which is a 400 px drag.
        int[] ys = {20, 120, 420, 420};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        // Checking that the refresh really started matters; otherwise the wait below would end at
        // once and the test would read the old page.
        assertTrue(layout.isRefreshing());
        // The layout stops refreshing only after the reply is handled, so the views read after
        // this reflect the server's current state.
        idleUntil(() -> !layout.isRefreshing());
    }

    /** The stand-in never holds an application under review; put the user's credit there. */
    private void creditUnderReview(String phone) throws Exception {
        // The server keeps its users in a private map keyed by phone. The phone must already be
        // signed in, as creditUnderReviewOnlyShowsAToast does, or the lookup yields null and the
        // next line fails.
        Field users = server.getClass().getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(server)).get(phone);
        Field status = user.getClass().getDeclaredField("creditStatus");
        status.setAccessible(true);
        status.set(user, "in");
    }

    @Test
    public void certifiedUserSeesCreditRateBannerAndTicker() {
        String phone = "13800000401";
        certify(signIn(phone), phone);
        MainActivity main = home();
        // The certified layout appears only once the credit reply has arrived, so the test waits
        // for it before reading any amount.
        idleUntil(() -> shown(main, R.id.at_home_type2));
        assertFalse(shown(main, R.id.at_home_type1));
        assertEquals("20000.00", text(main, R.id.at_home_2_usableAmount));
        assertEquals("总额度20000.00元", text(main, R.id.at_home_2_creditAmount));
        assertEquals(",日利率0.0500%", text(main, R.id.at_home_2_lilv));
        assertTrue(shown(main, R.id.at_home_2_blue_btn));
        assertFalse(shown(main, R.id.at_home_2_white_btn));
        assertFalse(shown(main, R.id.at_home_2_all_huankuan));
        XBanner banner = main.findViewById(R.id.at_home_lunbo);
        // The banner's first child is its ViewPager, and the pager must hold three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ImageView picture = banner.findViewById(R.id.at_shop_lunbo2);
        // The banner picture counts as loaded once its drawable is a decoded bitmap, so the test
        // waits for that.
        idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        TextSwitcher ticker = main.findViewById(R.id.at_home_textlunbo);
        assertEquals("北京用户赵**成功提现28,000元", ((TextView) ticker.getCurrentView()).getText().toString());
        // Advancing the main looper by 3000 ms of virtual time lets the ticker switch once, from
        // the first entry to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("上海用户钱**成功提现44,000元", ((TextView) ticker.getCurrentView()).getText().toString());
    }

    @Test
    public void userRepayingALoanSeesRepayAllAndTheWhiteButton() {
        String phone = "13800000402";
        String token = signIn(phone);
        certify(token, phone);
        borrow(token, phone, "3000", "3");
        MainActivity main = home();
        idleUntil(() -> shown(main, R.id.at_home_2_all_huankuan));
        // Worked number: the 20000.00 total credit less the 3000 borrowed leaves 17000.00 usable.
        assertEquals("17000.00", text(main, R.id.at_home_2_usableAmount));
        assertTrue(shown(main, R.id.at_home_2_white_btn));
        assertFalse(shown(main, R.id.at_home_2_blue_btn));
        // With a loan open, the repay-all link leads to AT_My_JieKuan_Activity.
        assertOpens(main, R.id.at_home_2_all_huankuan, AT_My_JieKuan_Activity.class);
    }

    @Test
    public void bigButtonOpensTheNextUnfinishedStepAfterEachPull() {
        String phone = "13800000403";
        String token = signIn(phone);
        MainActivity main = home();
        // A signed-in but uncertified user gets the first home layout, whose big button opens the
        // first unfinished step.
        pull(main);
        assertTrue(shown(main, R.id.at_home_type1));
        assertFalse(shown(main, R.id.at_home_type2));
        assertOpens(main, R.id.at_home_tpue_btn_1, AT_PhotoID_Activity.class);
        // Both sides of the ID card are uploaded before realName is called; only then does the
        // next pull move the button on to the face step.
        ok(call("certify/ocrCard", token, "image", "/9j/4AAQSkZJRg==", "side", "id_card"));
        ok(call("certify/ocrCard", token, "image", "/9j/4AAQSkZJRg==", "side", "id_card_backside"));
        ok(call("certify/realName", token));
        pull(main);
        assertOpens(main, R.id.at_home_tpue_btn_1, AT_FaceID_Activity.class);
        ok(call("certify/face", token, "image", "/9j/4AAQSkZJRg==", "eventCode", "certify"));
        pull(main);
        assertOpens(main, R.id.at_home_tpue_btn_1, AT_BangKa_Activity.class);
        ok(call("certify/bindApply", token, "bankCard", "6222020200112233446", "phone", phone));
        // bindConfirm needs the code the server recorded for this phone under "bind", read
        // straight from the server.
        ok(call("certify/bindConfirm", token, "bankCard", "6222020200112233446", "phone", phone,
                "messageCode", server.smsCode(phone, "bind")));
        pull(main);
        // Once ID, face and bank card are all done, the button moves on to AT_Message_Activity.
        assertOpens(main, R.id.at_home_tpue_btn_1, AT_Message_Activity.class);
    }

    @Test
    public void creditUnderReviewOnlyShowsAToast() throws Exception {
        String phone = "13800000404";
        signIn(phone);
        // The credit status is changed before the screen opens, and the pull below makes sure the
        // page reflects it.
        creditUnderReview(phone);
        MainActivity main = home();
        pull(main);
        assertTrue(shown(main, R.id.at_home_type1));
        tap(main.findViewById(R.id.at_home_tpue_btn_1));
        assertEquals("额度审批中，请稍后", latestToast());
        // A null next intent proves that the tap started no screen and only showed the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserIsSentToLoginAndGuidesOpenTheirPages() {
        MainActivity main = home();
        // No one is signed in here, so the big button leads to the login screen.
        assertOpens(main, R.id.at_home_tpue_btn_1, AT_Longin_Activity.class);
        tap(main.findViewById(R.id.at_home_jkweb));
        Intent guide = next(main);
        assertEquals(AT_Web_Activity.class.getName(), guide.getComponent().getClassName());
        // The loan-guide link opens the web screen and passes its page title as the "title" extra.
        assertEquals("借款指南", guide.getStringExtra("title"));
    }
}
