/*
 * Robolectric tests of the launch path through AT_Splash_Activity. When storage permission is
 * already granted, the splash takes the server's version reply, fills Constant and the stored
 * settings, opens MainActivity and finishes. Without the permission it first shows a consent
 * dialog that cannot be cancelled; its agreement links open the web screen, disagree closes the
 * app and agree asks for the permission. A denial leads either to a dialog that asks again or to
 * one that sends the user to the app's system settings, depending on whether a rationale should be
 * shown. With no server reply the splash stays open and shows no dialog.
 */
package com.example.cjn.myapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_Splash_Activity;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends ScreenTestBase {
    /**
     * The one permission the splash asks for. Each test grants it up front or routes it through
     * the consent dialog.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The splash once its version reply has come in without the permission: the consent dialog. */
    private AT_Splash_Activity splashAtConsent() {
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        // The wait is for a dialog that holds the consent text view, not for any dialog, so
        // another dialog shown earlier cannot satisfy it.
        idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.at_qx) != null);
        assertTrue(latestDialog().isShowing());
        // The consent dialog must not be cancelable, so back or an outside tap cannot skip the
        // choice.
        assertFalse(shadowOf(latestDialog()).isCancelable());
        return splash;
    }

    /** Taps the consent dialog's agree button and answers the system request as the user would. */
    private ShadowActivity.PermissionsRequest agreeAndAnswer(AT_Splash_Activity splash, boolean grant) {
        tap(latestDialog().findViewById(R.id.at_bay_btn1));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request must use the splash's own request code and name only the storage permission.
        assertEquals(AT_Splash_Activity.Int_WRITE_EXTERNAL_STORAGE, request.requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        if (grant) {
            // The grant is recorded in the application first so a later permission check inside
            // the callback sees it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        // Robolectric only records the permission request, so the test delivers the user's answer
        // itself, with one result for the one permission.
        splash.onRequestPermissionsResult(AT_Splash_Activity.Int_WRITE_EXTERNAL_STORAGE, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs whatever work the callback posted, such as opening main or
        // showing a dialog, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void launchFillsConstantAndOpensMain() {
        String token = signIn("13800000101");
        server.firstMenu = "2";
        server.latestVersion = "1.3";
        server.isForce = "1";
        // Granting before launch skips the consent dialog, so the splash goes straight from the
        // version reply to MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        MainActivity main = opened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(1, Constant.isLogin);
        assertEquals(token, App.settings.getString("accessToken", ""));
        assertEquals("1", Constant.hasUpdate);
        assertEquals("1.3", Constant.updateversion);
        assertEquals("1", Constant.isForce);
        // The update URL is the server's address joined with its download path, not a fixed host.
        assertEquals(server.url() + "/download/app.apk", Constant.updateUrl);
        assertEquals(server.updateContent, Constant.updateContent);
        assertEquals("2", App.settings.getString("firstMenu", ""));
        assertEquals("official", Constant.registerSource);
        assertEquals("00", Constant.realCertify);
        // firstMenu "2" and registered on this channel: no home tab, the shop is chosen
        assertEquals(View.GONE, main.findViewById(R.id.at_home_rl).getVisibility());
        assertEquals(main.getColor(R.color.c006CFF), ((TextView) main.findViewById(R.id.at_shop_tv)).getCurrentTextColor());
    }

    @Test
    public void consentLinksOpenTheAgreementsAndStaleTokenIsCleared() {
        // A stored token before launch lets the test see that the splash clears it when the
        // permission is missing.
        App.editor.putString("accessToken", "stale").commit();
        AT_Splash_Activity splash = splashAtConsent();
        assertEquals(0, Constant.isLogin);
        // The default "x" would be returned for a missing key, so getting "" shows the key is
        // still stored, now with an empty value.
        assertEquals("", App.settings.getString("accessToken", "x"));
        TextView consent = latestDialog().findViewById(R.id.at_qx);
        Spanned text = (Spanned) consent.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no promised order, so sorting by start position puts the service
        // agreement link first and the privacy policy second.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, spans.length);
        String[][] expected = {{"《服务协议》", "时尖圈儿用户服务协议", "serviceAgreement.html"},
                {"《隐私保护政策》", "时尖圈儿用户隐私保护政策", "privacyPolicy.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(consent);
            // Each link opens the web screen from the splash while the consent dialog stays up, so
            // the loop can click the second link afterwards.
            AT_Web_Activity web = opened(splash, AT_Web_Activity.class);
            assertEquals(expected[i][1], text(web, R.id.at_title_tv));
            String loaded = shadowOf((WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl();
            // The loaded URL is the failure message, so a mismatch shows what was actually loaded.
            assertTrue(loaded, loaded.endsWith("/contract/agreement/" + expected[i][2]));
        }
        // The second dialog button declines: the splash finishes and starts nothing.
        tap(latestDialog().findViewById(R.id.at_bay_btn2));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeAndGrantOpensMain() {
        AT_Splash_Activity splash = splashAtConsent();
        agreeAndAnswer(splash, true);
        opened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denyShowsRefusalDialogThatAsksAgain() {
        // With a rationale due after the denial, the splash treats it as a refusal it may ask
        // again about.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        AT_Splash_Activity splash = splashAtConsent();
        ShadowActivity.PermissionsRequest first = agreeAndAnswer(splash, false);
        Dialog refusal = latestDialog();
        assertTrue(refusal.isShowing());
        assertTrue(withText(refusal.getWindow().getDecorView(), "重新授权") != null);
        tap(refusal.findViewById(R.id.at_bay_btn1));
        assertFalse(refusal.isShowing());
        // A new request object, not the one from the first answer, proves that the retry asked the
        // system again.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void denyForGoodLeadsToAppSettings() {
        // With no rationale due after a denial, the splash treats it as final and offers the
        // system settings instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        AT_Splash_Activity splash = splashAtConsent();
        agreeAndAnswer(splash, false);
        Dialog toSettings = latestDialog();
        assertTrue(withText(toSettings.getWindow().getDecorView(), "去设置") != null);
        tap(toSettings.findViewById(R.id.at_bay_btn1));
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        // The settings screen is started for result with request code 16061 and points at this
        // app's details page.
        assertEquals(16061, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", splash.getPackageName(), null), settings.intent.getData());
        // back from settings still without the permission: the same dialog again
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(latestDialog() != toSettings && withText(latestDialog().getWindow().getDecorView(), "去设置") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        opened(splash, MainActivity.class);
    }

    @Test
    public void noReplyKeepsTheSplash() {
        // With the server stopped no reply arrives, so the splash must neither move on, finish nor
        // show a dialog.
        server.stop();
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertNull(latestDialog());
    }
}
