/*
 * Robolectric screen tests for the profile tab and the screens it links to, built on the
 * ScreenTestBase helpers. A test signs a user in on the test server when it needs one, launches a
 * screen, taps views and checks the shown text, dialogs, toasts, clipboard and the activity the
 * tap asked to start. nextScreen only reads that start request, while opened from the base class
 * is used where the target screen itself must be inspected. Each test that signs in uses its own
 * phone number. State such as Constant.isLogin, Constant.hasUpdate and the stored access token is
 * set directly before launching.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.My.AT_About_Activity;
import com.example.cjn.myapplication.Activity.My.AT_FanKui_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Help_Activity;
import com.example.cjn.myapplication.Activity.My.AT_More_Activity;
import com.example.cjn.myapplication.Activity.My.AT_My_News_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends ScreenTestBase {

    /**
     * Returns the class name of the next activity the given screen asked to start, or null if it
     * started none. Robolectric removes the intent it hands back, so each tap's result is seen
     * only once.
     */
    private static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Checks the empty state of the messages screen: the no-list view is shown, the list container
     * is hidden and the latest dialog is closed. A load that ends in error must therefore not
     * leave its dialog up.
     */
    private static void assertPlaceholder(Activity news) {
        // The list request finishes asynchronously, so the assertions run only once the
        // placeholder has appeared.
        idleUntil(() -> news.findViewById(R.id.at_order_nolist).isShown());
        assertTrue(news.findViewById(R.id.at_order_nolist).isShown());
        assertFalse(news.findViewById(R.id.at_new_list).isShown());
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void profileShowsPhoneAndDateAndLinks() {
        signIn("13800001601");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.at_my_rl));
        assertEquals("13800001601", text(main, R.id.at_my_userphone));
        // LocalDate.toString gives ISO yyyy-MM-dd, so the screen must show the date in that form.
        assertEquals(LocalDate.now().toString(), text(main, R.id.at_my_time));
        // links and screens are parallel arrays of equal length: tapping links[i] must start
        // screens[i], e.g. the order button starts AT_Order_Activity.
        int[] links = {R.id.at_title_right_img, R.id.at_my_order, R.id.at_my_help, R.id.at_my_about, R.id.at_my_more};
        Class<?>[] screens = {AT_My_News_Activity.class, AT_Order_Activity.class, AT_Help_Activity.class,
                AT_About_Activity.class, AT_More_Activity.class};
        for (int i = 0; i < links.length; i++) {
            // nextScreen consumes the recorded intent, so each pass of the loop checks only the
            // screen started by its own tap.
            tap(main.findViewById(links[i]));
            assertEquals(screens[i].getName(), nextScreen(main));
        }
    }

    @Test
    public void messagesListAndTapOpensPage() {
        String token = signIn("13800001701");
        // The user is certified first; after that the list is expected to hold a first entry with
        // this title, dated today.
        certify(token, "13800001701");
        AT_My_News_Activity news = launch(AT_My_News_Activity.class);
        RecyclerView list = news.findViewById(R.id.at_order_jelu_reyc);
        // Rows exist as child views only after the list has been bound and laid out, so the test
        // waits for a child before reading row 0.
        idleUntil(() -> list.getChildCount() > 0);
        assertTrue(news.findViewById(R.id.at_new_list).isShown());
        View row = list.getChildAt(0);
        assertEquals("额度已开通", ((TextView) row.findViewById(R.id.at_news_title)).getText().toString());
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.at_news_time)).getText().toString());
        tap(row.findViewById(R.id.at_itemclick));
        AT_Web_Activity web = opened(news, AT_Web_Activity.class);
        assertEquals("详情", text(web, R.id.at_title_tv));
    }

    @Test
    public void messagesPlaceholderOnEmptyErrorAndFailure() {
        signIn("13800001702");
        // Three routes to the placeholder, in this order: a signed-in user with no messages, an
        // emptied access token and a stopped server. The stop comes last because no later launch
        // in the test could reach the server.
        assertPlaceholder(launch(AT_My_News_Activity.class));
        // Empties the stored token before the second launch, so that request goes out without a
        // valid token.
        App.editor.putString("accessToken", "").commit();
        assertPlaceholder(launch(AT_My_News_Activity.class));
        server.stop();
        assertPlaceholder(launch(AT_My_News_Activity.class));
    }

    @Test
    public void helpAboutAndWebPages() {
        AT_Help_Activity help = launch(AT_Help_Activity.class);
        assertEquals("帮助中心", text(help, R.id.at_title_tv));
        // Only the path suffix of the loaded URL is checked, so any base address passes.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.at_web)).getLastLoadedUrl().endsWith("/pages/index/help"));
        // The bottom area opens a dialog. Its copy button must put the dialog's name text on the
        // system clipboard, show a toast and close the dialog.
        tap(help.findViewById(R.id.at_bottom));
        Dialog gzh = latestDialog();
        assertTrue(gzh.isShowing());
        String name = ((TextView) gzh.findViewById(R.id.at_gzh_name)).getText().toString();
        tap(gzh.findViewById(R.id.at_gzh_fz));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(name, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());
        assertFalse(gzh.isShowing());

        AT_About_Activity about = launch(AT_About_Activity.class);
        assertEquals("关于我们", text(about, R.id.at_title_tv));
        tap(about.findViewById(R.id.at_about_userys));
        // The privacy item opens the shared web screen with a fixed title and the exact policy
        // address.
        AT_Web_Activity web = opened(about, AT_Web_Activity.class);
        assertEquals("时尖圈儿用户隐私保护政策", text(web, R.id.at_title_tv));
        assertEquals("https://www.shop-app.example/contract/agreement/privacyPolicy.html",
                shadowOf((WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl());
    }

    @Test
    public void moreShowsVersionFeedbackAndLogout() {
        String token = signIn("13800001901");
        // Set by hand so that the logout below has a logged-in flag to reset to 0.
        Constant.isLogin = 1;
        AT_More_Activity more = launch(AT_More_Activity.class);
        // Before Constant.hasUpdate is set to "1" further down, the version row shows the plain
        // version text and the update dot is hidden.
        assertEquals("v1.0", text(more, R.id.at_version));
        assertFalse(more.findViewById(R.id.at_version_dian).isShown());
        tap(more.findViewById(R.id.at_more_fankui));
        assertEquals(AT_FanKui_Activity.class.getName(), nextScreen(more));

        // Logout asks for confirmation. Confirming returns to MainActivity and resets
        // Constant.isLogin. It also leaves accessToken present but empty, since the default "x"
        // comes back only when the key is missing.
        tap(more.findViewById(R.id.at_tuichu));
        Dialog confirm = latestDialog();
        assertEquals("确认退出登录？", ((TextView) confirm.findViewById(R.id.at_bay_tetle1)).getText().toString());
        tap(withText(confirm.getWindow().getDecorView(), "确认"));
        opened(more, MainActivity.class);
        assertEquals("", App.settings.getString("accessToken", "x"));
        assertEquals(0, Constant.isLogin);
        // A call with the old token must now get code 9001, so logging out must affect the token
        // on the server and not only in local storage.
        assertEquals("9001", call("appconfig/msgCenter", token).get("code").getAsString());

        // Constant.hasUpdate is static; with "1", a fresh launch shows the update text and the dot
        // instead of the version.
        Constant.hasUpdate = "1";
        AT_More_Activity update = launch(AT_More_Activity.class);
        assertEquals("有新版本", text(update, R.id.at_version));
        assertTrue(update.findViewById(R.id.at_version_dian).isShown());
    }

    @Test
    public void feedbackSubmitsAndCloses() throws InterruptedException {
        AT_FanKui_Activity feedback = launch(AT_FanKui_Activity.class);
        EditText input = feedback.findViewById(R.id.et_input_message);
        // The counter shows the text length in characters: this string has eight, so tv_num reads
        // 8.
        input.append("借款很方便，好评");
        assertEquals("8", text(feedback, R.id.tv_num));
        tap(feedback.findViewById(R.id.at_my_fankui));
        idleUntil(() -> "提交成功".equals(latestToast()));
        assertEquals("提交成功", latestToast());
        // Success does not close the screen at once; it must still be open right after the toast.
        assertFalse(feedback.isFinishing());
        // Sleeps 3.3 s of real time and then idles, so the screen is expected to finish on its own
        // after a delay shorter than this wait.
        Thread.sleep(3300);
        idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackLengthAndEmojiRules() {
        AT_FanKui_Activity feedback = launch(AT_FanKui_Activity.class);
        EditText input = feedback.findViewById(R.id.et_input_message);
        View submit = feedback.findViewById(R.id.at_my_fankui);
        input.append("四个字呀");
        // Both symbols are dropped by the input, leaving only the four characters typed first.
        input.append("😀");
        input.append("☀");
        assertEquals("四个字呀", input.getText().toString());
        // Four characters are below the accepted length: the button keeps the at_cb4d4ff_5dp
        // background and a tap gives no toast.
        assertEquals("4", text(feedback, R.id.tv_num));
        assertEquals(R.drawable.at_cb4d4ff_5dp, shadowOf(submit.getBackground()).getCreatedFromResId());
        tap(submit);
        // Pending work runs first, so a delayed toast would still be caught by assertNull.
        settle();
        assertNull(latestToast());

        // One more character makes five, which is accepted: the background switches to
        // at_c006cff_5dp and the submit succeeds.
        input.append("!");
        assertEquals("5", text(feedback, R.id.tv_num));
        assertEquals(R.drawable.at_c006cff_5dp, shadowOf(submit.getBackground()).getCreatedFromResId());
        tap(submit);
        idleUntil(() -> latestToast() != null);
        assertEquals("提交成功", latestToast());
    }
}
