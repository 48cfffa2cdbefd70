/*
 * Robolectric tests of MainActivity's tabs, the app-update flow and the one-key login. assertTab()
 * checks the colour, icon and fragment of all three tabs at once, and the tab-choice test walks a
 * table of launch settings. The update tests download from the server into the APK path, which the
 * @After method deletes. They find the install-permission request by its code 10001, then grant it
 * and check the installer intent. The one-key tests pass the phone through the standin.phone
 * system property, take MainActivity through the lifecycle of being covered by the auth page, and
 * return to it after sign-in or failure.
 */
package com.example.cjn.myapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyAuthActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.example.cjn.myapplication.Activity.AT_Splash_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.My.AT_More_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTestBase {
    /**
     * The path the update flow writes the downloaded package to; the tests compare its bytes and
     * existence.
     */
    private static final File APK = new File("/sdcard/AT_UP_APK/apkName.apk");

    @After
    public void removeDownload() {
        // File.delete removes a directory only when it is empty, so the folder and its parent go
        // only if nothing else is left in them.
        APK.delete();
        APK.getParentFile().delete();
        APK.getParentFile().getParentFile().delete();
    }

    /** Asserts that tab i (0 home, 1 shop, 2 my) is the selected one: colours, icons and fragment. */
    private static void assertTab(MainActivity main, int i) {
        int[] tvs = {R.id.at_home_tv, R.id.at_shop_tv, R.id.at_my_tv};
        int[] imgs = {R.id.at_home_img, R.id.at_shop_img, R.id.at_my_img};
        // For each tab, index 0 holds the selected icon and index 1 the unselected one.
        int[][] icons = {{R.mipmap.at_home_1, R.mipmap.at_home_2}, {R.mipmap.at_shop_1, R.mipmap.at_shop_2},
                {R.mipmap.at_my_1, R.mipmap.at_my_2}};
        Fragment[] fragments = {main.at_home_fragment, main.at_shops_fragment, main.at_my_fragment};
        for (int t = 0; t < 3; t++) {
            assertEquals("tab " + t, main.getColor(t == i ? R.color.c006CFF : R.color.c666666),
                    ((TextView) main.findViewById(tvs[t])).getCurrentTextColor());
            assertEquals("tab " + t, icons[t][t == i ? 0 : 1],
                    shadowOf(((ImageView) main.findViewById(imgs[t])).getDrawable()).getCreatedFromResId());
            // A tab's fragment may not exist yet when it has never been chosen, so null counts as
            // not visible; only the selected tab's fragment may be visible.
            assertEquals("tab " + t, t == i, fragments[t] != null && fragments[t].isVisible());
        }
    }

    /** The one-key path ignores a second tap within 1 s of the last, even one from another test. */
    private static void afterMultiClickGuard() {
        // The 1050 ms covers the 1 s guard plus a margin. The guard runs on wall-clock time, so
        // the wait is measured in real milliseconds.
        long until = System.currentTimeMillis() + 1050;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /** The request for the right to install (10001) among the screens this one started, or null. */
    private static ShadowActivity.IntentForResult installRequest(Activity screen) {
        // Draining the queue also discards every started-for-result entry that is not the install
        // request, so later checks no longer see them.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode == 10001) {
                return r;
            }
        }
        return null;
    }

    private static ShadowActivity.IntentForResult awaitInstallRequest(Activity screen) {
        // A one-element array lets the lambda store the found request, since a lambda cannot
        // assign to a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (found[0] = installRequest(screen)) != null);
        return found[0];
    }

    /** The right to install is granted: the screen opens the installer on the downloaded package. */
    private static void assertInstallerOpensOnGrant(Activity screen, ShadowActivity.IntentForResult ask) {
        // Earlier starts are cleared so the next started activity read below is the installer
        // launched by the result, not an older screen.
        shadowOf(screen).clearNextStartedActivities();
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is passed as a content URI with a read grant, so the installer can open the
        // file without direct access to the path.
        assertEquals(Uri.parse("content://com.example.cjn.myapplication.img/root_apk/apkName.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void tabsSwitchAndMyNeedsLogin() {
        App.editor.putString("firstMenu", "0").commit();
        MainActivity main = launch(MainActivity.class);
        assertEquals(View.VISIBLE, visibility(main, R.id.at_home_rl));
        assertTab(main, 0);
        tap(main.findViewById(R.id.at_shop_rl));
        assertTab(main, 1);
        tap(main.findViewById(R.id.at_home_rl));
        assertTab(main, 0);
        tap(main.findViewById(R.id.at_my_rl));
        // While logged out, tapping My opens login and the selection stays on home.
        opened(main, AT_Longin_Activity.class);
        assertTab(main, 0);
        signIn("13800000201");
        tap(main.findViewById(R.id.at_my_rl));
        assertTab(main, 2);
        // The first back press only shows the press-again toast and leaves the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabChoiceFollowsFirstMenuAndLoginState() {
        // firstMenu, isLogin, registerSource, realCertify, login_my, shop_tpye -> home tab shown, chosen tab
        Object[][] cases = {
                {"0", 0, "", "00", -1, 1, true, 1},
                {"1", 0, "", "00", -1, -1, false, 1},
                {"1", 1, "official", "00", -1, -1, true, 0},
                {"2", 1, "official", "11", -1, -1, false, 1},
                {"2", 1, "other", "00", -1, -1, true, 0},
                {"2", 0, "other", "00", 1, -1, false, 1},
                {"3", 1, "official", "11", -1, -1, true, 0},
                {"3", 1, "other", "00", 1, -1, false, 2},
                {"4", 1, "other", "11", -1, 1, false, 1},
        };
        // Each row sets the launch inputs, then opens a fresh MainActivity. Worked row: firstMenu
        // "3", logged in, source "other", login_my 1 gives a hidden home tab with My chosen.
        for (Object[] c : cases) {
            App.editor.putString("firstMenu", (String) c[0]).commit();
            Constant.isLogin = (int) c[1];
            Constant.registerSource = (String) c[2];
            Constant.realCertify = (String) c[3];
            Constant.login_my = (int) c[4];
            Constant.shop_tpye = (int) c[5];
            MainActivity main = launch(MainActivity.class);
            String which = java.util.Arrays.toString(c);
            assertEquals(which, (boolean) c[6] ? View.VISIBLE : View.GONE, visibility(main, R.id.at_home_rl));
            assertTab(main, (int) c[7]);
            // MainActivity resets login_my and shop_tpye to -1 after reading them, so each of
            // those flags acts on one launch only.
            assertEquals(which, -1, Constant.login_my);
            assertEquals(which, -1, Constant.shop_tpye);
        }
    }

    @Test
    public void updateOfferedAtLaunchDownloadsAndInstalls() throws Exception {
        server.latestVersion = "1.2";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The splash opens main, which shows the update offer for version 1.2; with the permission
        // granted, no consent dialog comes first.
        MainActivity main = opened(launch(AT_Splash_Activity.class), MainActivity.class);
        Dialog offer = latestDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本v1.2", ((TextView) offer.findViewById(R.id.at_up_titil)).getText().toString());
        assertEquals(server.updateContent, ((TextView) offer.findViewById(R.id.at_updatecontent)).getText().toString());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.at_up_back).getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.at_up_qiangzhi).getVisibility());
        // Confirming the offer closes it and starts the download, shown in a new progress dialog.
        tap(offer.findViewById(R.id.at_gzh_fz));
        assertFalse(offer.isShowing());
        Dialog download = latestDialog();
        TextView percent = download.findViewById(R.id.at_down_jindu);
        // The install-permission request comes only after the download has finished, which is when
        // the percentage reads 100% and the progress dialog has closed.
        ShadowActivity.IntentForResult ask = awaitInstallRequest(main);
        assertEquals(10001, ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        assertEquals("package:com.example.cjn.myapplication", ask.intent.getDataString());
        assertEquals("100%", percent.getText().toString());
        assertFalse(download.isShowing());
        // The same URL is fetched separately so the saved file can be compared byte for byte with
        // what the server serves.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/download/app.apk").build())
                .execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(APK.toPath()));

        assertInstallerOpensOnGrant(main, ask);
        // offered once a run
        launch(MainActivity.class);
        // Relaunching main shows no new dialog; the latest one is still the finished download
        // dialog.
        assertSame(download, latestDialog());
    }

    @Test
    public void forcedUpdateHasNoWayBackAndFailedDownloadSaysSo() {
        // The update fields are set directly, without the splash, and point at a file the server
        // does not have, so the download fails.
        Constant.hasUpdate = "1";
        Constant.isForce = "1";
        Constant.updateversion = "2.0";
        Constant.updateUrl = server.url() + "/shopApi/missing.apk";
        MainActivity main = launch(MainActivity.class);
        Dialog offer = main.at_upApk_dialog;
        assertEquals(View.GONE, offer.findViewById(R.id.at_up_back).getVisibility());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.at_up_qiangzhi).getVisibility());
        // The forced offer stays up when back is pressed, since it has no way back.
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        tap(offer.findViewById(R.id.at_gzh_fz));
        idleUntil(() -> "下载失败".equals(latestToast()));
        assertEquals("下载失败", latestToast());
        assertFalse(latestDialog().isShowing());
        // A failed download leaves no file behind and makes no install request.
        assertFalse(APK.exists());
        assertNull(installRequest(main));
    }

    @Test
    public void updateFromMoreVersionRow() {
        Constant.hasUpdate = "1";
        Constant.updateversion = "1.5";
        Constant.updateContent = "新功能";
        Constant.updateUrl = server.url() + "/download/app.apk";
        AT_More_Activity more = launch(AT_More_Activity.class);
        // With an update pending, the More screen's version row shows the new-version text and its
        // dot.
        assertEquals("有新版本", text(more, R.id.at_version));
        assertEquals(View.VISIBLE, visibility(more, R.id.at_version_dian));
        tap(more.findViewById(R.id.at_moer_version));
        Dialog offer = latestDialog();
        assertEquals("发现新版本v1.5", ((TextView) offer.findViewById(R.id.at_up_titil)).getText().toString());
        assertEquals("新功能", ((TextView) offer.findViewById(R.id.at_updatecontent)).getText().toString());
        tap(offer.findViewById(R.id.at_gzh_fz));
        ShadowActivity.IntentForResult ask = awaitInstallRequest(more);
        assertEquals(10001, ask.requestCode);
        assertTrue(APK.length() > 0);
        assertInstallerOpensOnGrant(more, ask);
    }

    /** Taps the button with the one-key login available and returns the auth page it opens. */
    private OneKeyAuthActivity openAuth(ActivityController<MainActivity> controller, int button, String phone) {
        // The phone offered on the auth page is supplied through this property, which is cleared
        // in finally so it does not reach later tests.
        System.setProperty("standin.phone", phone);
        try {
            OneKeyLoginManager.getInstance().getPhoneInfo(RuntimeEnvironment.getApplication(),
                    (code, result) -> Constant.SYcode = code);
            // The prefetch callback stores its code in Constant.SYcode, and the screens expect
            // 1022 here.
            assertEquals(1022, Constant.SYcode);
            afterMultiClickGuard();
            tap(controller.get().findViewById(button));
            // Pausing before and stopping after the auth page opens mirrors the lifecycle of main
            // being covered by another activity.
            controller.pause();
            OneKeyAuthActivity auth = opened(controller.get(), OneKeyAuthActivity.class);
            controller.stop();
            return auth;
        } finally {
            System.clearProperty("standin.phone");
        }
    }

    /** Signs in on the auth page and returns to main. */
    private void oneKeySignIn(ActivityController<MainActivity> controller, int button, String phone) {
        OneKeyAuthActivity auth = openAuth(controller, button, phone);
        View root = auth.getWindow().getDecorView();
        // Worked mask: "13800000601" shows as "138" + "****" + "0601", the first three and last
        // four digits.
        assertTrue(withText(root, phone.substring(0, 3) + "****" + phone.substring(7)) != null);
        tap(withText(root, "本机号码一键登录"));
        idleUntil(auth::isFinishing);
        assertTrue(auth.isFinishing());
        assertEquals(1, Constant.isLogin);
        assertEquals(phone, App.settings.getString("phone", ""));
        // Bringing main back through restart, start and resume makes it pick up the new login
        // state.
        controller.restart().start().resume();
        settle();
    }

    @Test
    public void oneKeyLoginFromMyTab() {
        String phone = "13800000601";
        // With the property cleared but SYcode still 1022, tapping My falls back to the SMS login
        // screen.
        System.clearProperty("standin.phone");
        Constant.SYcode = 1022;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the carrier knows no number: the SMS login screen instead
        afterMultiClickGuard();
        tap(main.findViewById(R.id.at_my_rl));
        opened(main, AT_Longin_Activity.class);
        oneKeySignIn(controller, R.id.at_my_rl, phone);
        // The nickname stored after one-key sign-in is the masked phone.
        assertEquals("138****0601", App.settings.getString("nickName", ""));
        ok(call("customer/refresh", App.settings.getString("accessToken", "")));
        assertEquals("official", Constant.registerSource);
        assertTab(main, 2);
        assertEquals(phone, text(main, R.id.at_my_userphone));
    }

    @Test
    public void oneKeyLoginFromHomeApplyOpensTheNextStep() {
        App.editor.putString("firstMenu", "0").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        oneKeySignIn(controller, R.id.at_home_tpue_btn_1, "13800000602");
        tap(controller.get().findViewById(R.id.at_home_tpue_btn_1));
        opened(controller.get(), AT_PhotoID_Activity.class);
    }

    @Test
    public void oneKeyFailuresHandTheUserToThePhoneLogin() throws Exception {
        App.editor.putString("firstMenu", "0").commit();
        Field listener = OneKeyLoginManager.class.getDeclaredField("oneKeyLoginListener");
        listener.setAccessible(true);
        // Both entry points, the My tab and the home apply button, must fall back to the SMS login
        // the same way.
        for (int button : new int[] {R.id.at_my_rl, R.id.at_home_tpue_btn_1}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            OneKeyAuthActivity auth = openAuth(controller, button, "13800000603");
            ((OneKeyLoginListener) listener.get(OneKeyLoginManager.getInstance())).getOneKeyLoginStatus(1023, "取号失败");
            assertTrue(auth.isFinishing());
            opened(controller.get(), AT_Longin_Activity.class);
            controller.restart().start().resume();
            auth = openAuth(controller, button, "13800000603");
            // Pointing api.server at an unreachable address makes the sign-in request fail; the
            // real server address is restored once the auth page has finished.
            System.setProperty("api.server", "http://127.0.0.1:1");
            tap(withText(auth.getWindow().getDecorView(), "本机号码一键登录"));
            idleUntil(auth::isFinishing);
            System.setProperty("api.server", server.url());
            assertTrue(auth.isFinishing());
            opened(controller.get(), AT_Longin_Activity.class);
            // After either failure the user is still logged out.
            assertEquals(0, Constant.isLogin);
        }
    }
}
