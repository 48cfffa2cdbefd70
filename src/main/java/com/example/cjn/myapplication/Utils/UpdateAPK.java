/*
 * Downloads an APK with a blocking OkHttp call on a background thread and writes it to a fixed
 * file while a non-cancelable dialog shows the percentage. The worker thread only posts messages
 * to mHandler, which runs on the main thread and alone touches the dialog. Progress messages move
 * the bar. DOWN_OVER closes the dialog and asks for install permission; DOWN_ERROR closes it and
 * shows a toast. showDownloadDialog must start the process, because it creates the views that the
 * handler writes to.
 */
package com.example.cjn.myapplication.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.View.AT_UpApk_Dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version to /sdcard/AT_UP_APK/apkName.apk behind a progress dialog, then asks
 * for the right to install unknown apps (request 10001); the onActivityResult of MainActivity or
 * AT_More_Activity opens the installer when it comes back with RESULT_OK.
 */
public class UpdateAPK {

    private static final String savePath = "/sdcard/AT_UP_APK/";
    /**
     * Each download overwrites this same file.
     */
    private static final String saveFileName = savePath + "apkName.apk";

    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_ERROR = 3;

    private Activity mContext;
    private String apkUrl;

    private AT_UpApk_Dialog downloadDialog;
    private ProgressBar at_down_progress;
    private TextView at_down_jindu;

    /**
     * The handler is bound to the main looper, so its view updates run on the UI thread whichever
     * thread sends the messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    at_down_progress.setProgress(msg.arg1);
                    at_down_jindu.setText(msg.arg1 + "%");
                    break;
                case DOWN_OVER:
                    downloadDialog.dismiss();
                    installApk();
                    break;
                case DOWN_ERROR:
                    downloadDialog.dismiss();
                    AT_Toast.AT_Toast("下载失败");
                    break;
            }
        }
    };

    public UpdateAPK(Activity context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    public void showDownloadDialog() {
        View view = View.inflate(mContext, R.layout.at_down_apk, null);
        at_down_progress = view.findViewById(R.id.at_down_progress);
        at_down_jindu = view.findViewById(R.id.at_down_jindu);
        downloadDialog = new AT_UpApk_Dialog(mContext);
        downloadDialog.setContentView(view);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // The dialog and views are set before the thread starts, so the first progress message
        // finds them.
        new Thread(mdownApkRunnable).start();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            File apkFile = new File(saveFileName);
            try {
                // The URL goes through realUrl, so an api.server override also redirects the
                // download.
                Request request = new Request.Builder().url(OkhttpUtil.realUrl(apkUrl)).build();
                Response response = new OkHttpClient().newCall(request).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                // Creates the folder if needed. If it cannot be created, the FileOutputStream
                // below throws and the error path runs.
                new File(savePath).mkdirs();
                long length = response.body().contentLength();
                InputStream is = response.body().byteStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                long count = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                int numread;
                try {
                    while ((numread = is.read(buf)) != -1) {
                        fos.write(buf, 0, numread);
                        count += numread;
                        // Gives the percentage of bytes read so far; for example, 3,000,000 of
                        // 12,000,000 gives 25. When the server sends no length (-1), this stays 0
                        // until the final 100 below.
                        int progress = length > 0 ? (int) (count * 100 / length) : 0;
                        // A message goes out only when the whole percent changes, about 101 per
                        // download at most rather than one per 8 KB read.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mHandler.obtainMessage(DOWN_UPDATE, progress, 0).sendToTarget();
                        }
                    }
                } finally {
                    // Closes the file and the response even when a read or write throws, before
                    // the catch below deletes the partial file.
                    fos.close();
                    response.close();
                }
                // Forces 100% so the bar fills even when the length was unknown, before the dialog
                // closes.
                mHandler.obtainMessage(DOWN_UPDATE, 100, 0).sendToTarget();
                mHandler.sendEmptyMessage(DOWN_OVER);
            } catch (Exception e) {
                LogE.LogE("下载失败  " + e);
                // Removes any partial file so an incomplete APK is not left in place.
                apkFile.delete();
                mHandler.sendEmptyMessage(DOWN_ERROR);
            }
        }
    };

    /**
     * Asks for the right to install apps from this source; the answer comes back to the activity
     * as request 10001.
     */
    private void installApk() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + mContext.getPackageName()));
        mContext.startActivityForResult(intent, 10001);
    }
}
