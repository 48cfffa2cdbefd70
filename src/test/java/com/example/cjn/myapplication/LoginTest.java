/*
 * Robolectric tests of the SMS login screen, AT_Longin_Activity. The controller is kept in a field
 * so that @After can take the screen through pause, stop and destroy; every test must call
 * login(), since that teardown dereferences it. askCode() types a phone, taps get-code and reads
 * the code back from the server. The login button's background resource tells whether it is
 * enabled: at_login1 when off, at_login2 when on.
 */
package com.example.cjn.myapplication;

import android.view.View;

import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ScreenTestBase {
    private ActivityController<AT_Longin_Activity> screen;

    private AT_Longin_Activity login() {
        // setup() takes the activity through create, start and resume, so its views are ready for
        // typing and taps.
        screen = Robolectric.buildActivity(AT_Longin_Activity.class).setup();
        return screen.get();
    }

    @After
    public void stopCountdown() {
        // Tearing the screen down ends it at the end of each test, so its countdown does not keep
        // running into the next one.
        screen.pause().stop().destroy();
    }

    private static int background(AT_Longin_Activity login) {
        // The drawable's source resource id is compared against at_login1 and at_login2 to tell
        // the button's state.
        return shadowOf(login.findViewById(R.id.at_login).getBackground()).getCreatedFromResId();
    }

    /** Types the phone and taps get-code; returns the code the server sent. */
    private String askCode(AT_Longin_Activity login, String phone) {
        type(login, R.id.at_login_phone_et, phone);
        tap(login.findViewById(R.id.at_login_code));
        // The server records the code once it handles the request, so the test waits until that
        // code exists before reading it.
        idleUntil(() -> server.smsCode(phone, "login") != null);
        return server.smsCode(phone, "login");
    }

    @Test
    public void signsInWithTheSmsCodeAndOpensIdPhotos() {
        String phone = "13800000501";
        AT_Longin_Activity login = login();
        // The SMS code goes into the field named password_et, which is the code field on this
        // screen.
        type(login, R.id.at_login_password_et, askCode(login, phone));
        tap(login.findViewById(R.id.at_login_chebox));
        assertEquals(R.drawable.at_login2, background(login));
        tap(login.findViewById(R.id.at_login));
        opened(login, AT_PhotoID_Activity.class);
        assertEquals(phone, App.settings.getString("phone", ""));
        // The stored token must be accepted by customer/refresh, showing the sign-in produced a
        // working session.
        ok(call("customer/refresh", App.settings.getString("accessToken", "")));
    }

    @Test
    public void loginButtonWorksOnlyWithPhoneSixCharCodeAndAgreement() {
        String phone = "13800000502";
        AT_Longin_Activity login = login();
        assertEquals(R.drawable.at_login1, background(login));
        String code = askCode(login, phone);
        type(login, R.id.at_login_password_et, code);
        // A valid phone and a six-character code are still not enough: the button stays off until
        // the agreement box is ticked.
        assertEquals(R.drawable.at_login1, background(login));
        tap(login.findViewById(R.id.at_login));
        tap(login.findViewById(R.id.at_login_chebox));
        assertEquals(R.drawable.at_login2, background(login));
        // Worked case: the first five characters of the code leave it one short of six, so the
        // button turns off again.
        type(login, R.id.at_login_password_et, code.substring(0, 5));
        assertEquals(R.drawable.at_login1, background(login));
        tap(login.findViewById(R.id.at_login));
        type(login, R.id.at_login_password_et, code);
        // A ten-digit phone with a full code and the box ticked also leaves the button off.
        type(login, R.id.at_login_phone_et, "1380000050");
        assertEquals(R.drawable.at_login1, background(login));
        tap(login.findViewById(R.id.at_login));
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // The server's code for the phone is unchanged, and no token was stored, so none of the
        // taps on the disabled button reached the server.
        assertEquals(code, server.smsCode(phone, "login"));
        assertEquals("", App.settings.getString("accessToken", ""));
    }

    @Test
    public void getCodeChecksThePhoneAndCountsDownIgnoringTaps() {
        String phone = "13800000503";
        AT_Longin_Activity login = login();
        View getCode = login.findViewById(R.id.at_login_code);
        // This number starts with 2 and has only ten digits, so get-code shows the invalid-phone
        // toast and leaves the label as it was.
        type(login, R.id.at_login_phone_et, "2380000050");
        tap(getCode);
        assertEquals("请输入一个正确的手机号", latestToast());
        assertEquals("获取验证码", text(login, R.id.at_login_code));
        String code = askCode(login, phone);
        idleUntil(() -> text(login, R.id.at_login_code).endsWith("秒后重新获取"));
        // The countdown label starts at 60 seconds right after the code is sent.
        assertEquals("60秒后重新获取", text(login, R.id.at_login_code));
        // A tap during the countdown is ignored: the label keeps ticking to 59, and the code
        // checked at the end is unchanged.
        tap(getCode);
        idleUntil(() -> text(login, R.id.at_login_code).equals("59秒后重新获取"));
        assertEquals("59秒后重新获取", text(login, R.id.at_login_code));
        // Stopping and restarting the screen must not reset or freeze the countdown; it goes on to
        // 58.
        screen.pause().stop();
        screen.restart().start().resume();
        idleUntil(() -> text(login, R.id.at_login_code).equals("58秒后重新获取"));
        assertEquals("58秒后重新获取", text(login, R.id.at_login_code));
        assertEquals(code, server.smsCode(phone, "login"));
    }

    @Test
    public void wrongCodeIsRefusedAndTheUserStaysOnLogin() {
        String phone = "13800000504";
        AT_Longin_Activity login = login();
        String code = askCode(login, phone);
        // Worked case: changing the last digit to 1 if it was 0 and to 0 otherwise keeps six
        // characters but always differs, so "123450" becomes "123451".
        String wrong = code.substring(0, 5) + (code.endsWith("0") ? "1" : "0");
        type(login, R.id.at_login_password_et, wrong);
        tap(login.findViewById(R.id.at_login_chebox));
        tap(login.findViewById(R.id.at_login));
        // The test waits for the progress dialog to close, which happens once the server's refusal
        // is handled.
        idleUntil(() -> !latestDialog().isShowing());
        assertFalse(latestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", App.settings.getString("accessToken", ""));
    }
}
