/*
 * Robolectric tests for screens opened through their static newInstance starters. host builds a
 * bare platform Activity to act as the caller, and opened then launches the screen that call
 * requested. backToMain checks the common exit: a button must start MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finish the current screen. The home test first creates server state
 * (sign in, certify, borrow) so that the credit figures have known values.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;

import com.example.cjn.myapplication.Activity.AT_Home_Activity;
import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Log_OK_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherScreensTest extends ScreenTestBase {

    /**
     * A plain Activity, created and resumed by setup(). It only serves as the context passed to
     * newInstance, so that its started-activity record can be read.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the button and checks that the screen went back to MainActivity and closed. */
    private static void backToMain(Activity screen, int button) {
        tap(screen.findViewById(button));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only the CLEAR_TOP bit is required; other flags may be set as well.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeShowsCreditAndLinks() {
        String token = signIn("13800002301");
        certify(token, "13800002301");
        // Borrowing 3000 against the 20000.00 limit leaves 17000.00 available, the value the home
        // screen must show once its request completes.
        borrow(token, "13800002301", "3000", "3");
        Activity from = host();
        AT_Home_Activity.newInstance(from);
        AT_Home_Activity home = opened(from, AT_Home_Activity.class);
        idleUntil(() -> text(home, R.id.at_home_money).equals("17000.00"));
        assertEquals("17000.00", text(home, R.id.at_home_money));
        assertEquals("20000.00", text(home, R.id.at_home_moneyall));
        tap(home.findViewById(R.id.at_main_huankuan));
        opened(home, AT_My_JieKuan_Activity.class);
        backToMain(home, R.id.at_main_jiekuan);
    }

    @Test
    public void loginOkAndOkScreensReturnToMain() {
        Activity from = host();
        AT_Log_OK_Activity.newInstance(from);
        // Each backToMain finishes the screen, so the screen is started anew to test its second
        // button.
        backToMain(opened(from, AT_Log_OK_Activity.class), R.id.at_login);
        AT_Log_OK_Activity.newInstance(from);
        backToMain(opened(from, AT_Log_OK_Activity.class), R.id.at_title_end);
        AT_OK_Activity.newInstance(from);
        AT_OK_Activity ok = opened(from, AT_OK_Activity.class);
        assertEquals("操作成功", text(ok, R.id.at_title_tv));
        backToMain(ok, R.id.at_main);
    }
}
