package com.example.cjn.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server that api.server points the app at, with the
 * app's static state (Constant) back at its start values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("api.server", server.url());
        Constant.at_First_run = false;
        Constant.at_shop_list = false;
        Constant.SYcode = 0;
        Constant.isLogin = 0;
        Constant.login_my = -1;
        Constant.Mian = -1;
        Constant.shop_tpye = -1;
        Constant.hasUpdate = "0";
        Constant.isForce = "0";
        Constant.registerSource = "";
        Constant.realCertify = "00";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where the replies arrive, until the condition holds or 5 s pass. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles long enough for a reply to have arrived, for checks that nothing happened. */
    protected static void settle() {
        long until = System.currentTimeMillis() + 400;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen), screen);
    }

    protected static <T extends Activity> T launch(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view; ButterKnife's listeners take the next tap only after the looper has run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start the given screen and starts it as the system would. */
    protected static <T extends Activity> T opened(Activity from, Class<T> screen) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(intent, screen);
    }

    /** The first shown view under root whose text is exactly the given text, or null. */
    protected static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the rows of the latest picker dialog by their texts, then "确定". */
    protected static void pick(String... rows) {
        View picker = latestDialog().getWindow().getDecorView();
        for (String row : rows) {
            tap(withText(picker, row));
        }
        tap(withText(picker, "确定"));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Posts to the stand-in server as the app would and returns the reply. */
    protected JsonObject call(String path, String token, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/cashLoanApi/" + path)
                .header("accessToken", token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of a reply that must have succeeded. */
    protected static JsonObject ok(JsonObject reply) {
        assertEquals(reply.toString(), "0000", reply.get("code").getAsString());
        return reply.getAsJsonObject("data");
    }

    /** Signs the phone in as the login screen does and stores its profile; returns the token. */
    protected String signIn(String phone) {
        call("public/authCode", "", "phone", phone, "authType", "login");
        JsonObject data = ok(call("customer/login", "", "phone", phone, "authType", "login",
                "authCode", server.smsCode(phone, "login"), "phoneChannelCode", "official", "registerSource", "android"));
        String token = data.getAsJsonObject("baseInfo").get("accessToken").getAsString();
        App.editor.putString("accessToken", token).putString("phone", phone).commit();
        return token;
    }

    /** Takes the user through ID photos, real name, face, bank card and contact: the credit line opens. */
    protected void certify(String token, String phone) {
        ok(call("certify/ocrCard", token, "image", "/9j/4AAQSkZJRg==", "side", "id_card"));
        ok(call("certify/ocrCard", token, "image", "/9j/4AAQSkZJRg==", "side", "id_card_backside"));
        ok(call("certify/realName", token));
        ok(call("certify/face", token, "image", "/9j/4AAQSkZJRg==", "eventCode", "certify"));
        ok(call("certify/bindApply", token, "bankCard", "6222020200112233446", "phone", phone));
        ok(call("certify/bindConfirm", token, "bankCard", "6222020200112233446", "phone", phone,
                "messageCode", server.smsCode(phone, "bind")));
        ok(call("customer/contact", token, "jobCode", "01", "workName", "某公司", "workArea", "北京市北京市东城区",
                "workAddress", "一号", "homeArea", "北京市北京市西城区", "homeAddress", "二号", "contactName", "张三",
                "contactPhone", "13900000001", "contactRelation", "01"));
    }

    /** Borrows as the loan screen does (apply, then confirm with the SMS code); returns the loanNo. */
    protected String borrow(String token, String phone, String amount, String months) {
        String applyNo = ok(call("cashloan/apply", token, "applyAmount", amount, "applyDeadline", months,
                "loanPurpose", "01", "repayMethod", "01")).get("applyNo").getAsString();
        call("public/authCode", token, "phone", phone, "authType", "loan");
        return ok(call("cashloan/confirm", token, "applyNo", applyNo, "authType", "loan",
                "authCode", server.smsCode(phone, "loan"))).get("loanNo").getAsString();
    }
}
