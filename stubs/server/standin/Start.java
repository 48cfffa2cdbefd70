/*
 * The start (not part of the test suite): runs the app in its host. It starts the stand-in server,
 * points the app at it with api.server, launches the manifest's launcher activity in Robolectric,
 * answers the storage-permission consent as a user would, lets the splash reach MainActivity and
 * prints the texts that the main screen shows.
 */
package standin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * main runs Screen under JUnit, prints each failure's trace and exits 0 only when it passed; port
 * 0 lets the system pick a free port. waitFor idles the main looper every 20 ms until its
 * condition holds or 10 seconds pass, and does not fail on timeout. The consent branch runs only
 * when the splash showed a dialog but started nothing. An AssertionError follows if no activity
 * was started after it.
 */
public class Start {

    public static void main(String[] args) {
        StandInServer server = StandInServer.start(0);
        System.setProperty("api.server", server.url());
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            Dialog consent = ShadowDialog.getLatestDialog();
            if (shadowOf(splash).peekNextStartedActivity() == null && consent != null) {
                print("== " + launcher.getSimpleName() + " ==", consent.getWindow().getDecorView());
                String agree = ((TextView) consent.findViewById(com.example.cjn.myapplication.R.id.at_bay_btn1)).getText().toString();
                System.out.println("-> tap \"" + agree + "\" and allow the storage permission");
                consent.findViewById(com.example.cjn.myapplication.R.id.at_bay_btn1).performClick();
                String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                shadowOf(app).grantPermissions(storage);
                splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                        storage, new int[]{PackageManager.PERMISSION_GRANTED});
            }
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError("the splash screen did not move on");
            }
            Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
            long until = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > until);
            print("== " + mainClass.getSimpleName() + " ==", main.getWindow().getDecorView());
        }

        static void waitFor(BooleanSupplier condition) throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10000;
            while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }

        static void print(String title, View root) {
            System.out.println(title);
            printTexts(root);
        }

        static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
