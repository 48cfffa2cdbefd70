/*
 * Runs the "more" settings screen, which has a version row, a feedback entry and a logout action.
 * initView and the version-row click both read the shared Constant.hasUpdate flag, so the label
 * and the click result always agree. When an update exists, upapk builds an upgrade dialog from
 * the Constant update fields and hands the download to UpdateAPK. Logout goes in order:
 * TuiChu_Dialog creates center_dialog, its confirm button calls Api_logout, and a successful
 * response clears the stored token and returns to MainActivity. onActivityResult then hands a
 * finished download to the system installer.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.UpdateAPK;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_UpApk_Dialog;
import com.example.cjn.myapplication.View.CENTER_Dialog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class AT_More_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView                at_title_tv;
    @BindView(R.id.at_version_dian)
    View                    at_version_dian;
    @BindView(R.id.at_version)
    TextView                at_version;
    /**
     * Recreated on every upapk call, so it only ever refers to the most recent upgrade dialog.
     */
    public AT_UpApk_Dialog at_upApk_dialog;
    /**
     * Assigned in TuiChu_Dialog and dismissed by that dialog's cancel button and by Api_logout's
     * success path, so Api_logout relies on TuiChu_Dialog having run first.
     */
    CENTER_Dialog             center_dialog;

    /**
     * Starts the screen with an empty Bundle, so no extras are passed in.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_More_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this).
                keyboardEnable(true).
                statusBarDarkFont(true, 0.2f).
                fitsSystemWindows(true).
                statusBarColor(R.color.cffffff).
                init();
        at_title_tv.setText(R.string.at_my_moer);
        // Only the exact string "0" counts as no update; any other value shows the red dot and the
        // new-version text. For example, a version name of 1.2.0 shows as "v1.2.0".
        if (Constant.hasUpdate.equals("0")) {
            at_version_dian.setVisibility(View.GONE);
            at_version.setText("v" + Utils.getVerName(this));
        } else {
            at_version_dian.setVisibility(View.VISIBLE);
            at_version.setText("有新版本");
        }
    }

    @SuppressLint("WrongConstant")
    public void TuiChu_Dialog() {
        View view = View.inflate(this, R.layout.at_bay, null);
        TextView tv1 = view.findViewById(R.id.at_bay_tetle1);
        TextView tv2 = view.findViewById(R.id.at_bay_tetle2);
        TextView btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView btn2 = view.findViewById(R.id.at_bay_btn2);
        tv1.setText("确认退出登录？");
        // INVISIBLE rather than GONE keeps the second line's space, so the dialog keeps its height
        // with a single title.
        tv2.setVisibility(View.INVISIBLE);
        btn1.setText("确认");
        btn2.setText("取消");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Api_logout();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        // A new dialog is built on each call and the field is overwritten, so the cancel button
        // and Api_logout act on the latest one.
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // This blocks outside taps only; the back key can still close the dialog because
        // setCancelable is left unchanged.
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }


    @OnClick({R.id.at_title_back, R.id.at_moer_version, R.id.at_more_fankui, R.id.at_tuichu})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_moer_version:
                // Uses the same "0" check as initView, so a row showing the version number answers
                // with a toast, and a row showing the new-version text opens the upgrade dialog.
                if (Constant.hasUpdate.equals("0")) {
                    AT_Toast.AT_Toast("当前是最新版本");
                } else {
                    upapk();
                }
                break;
            case R.id.at_more_fankui:
                AT_FanKui_Activity.newInstance(this);
                break;
            case R.id.at_tuichu:
                TuiChu_Dialog();
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void upapk() {
        at_upApk_dialog = new AT_UpApk_Dialog(this);
        View view = View.inflate(this, R.layout.at_up_apk, null);
        TextView banben = view.findViewById(R.id.at_up_titil);
        TextView content = view.findViewById(R.id.at_updatecontent);
        TextView at_up_qiangzhi = view.findViewById(R.id.at_up_qiangzhi);
        TextView at_up_back = view.findViewById(R.id.at_up_back);
        banben.setText("发现新版本v" + Constant.updateversion);
        content.setText(Constant.updateContent + "");
        // Only the string "1" means forced. It shows the forced notice, hides the back button and
        // uses setCancelable(false), which blocks both the back key and outside taps, so
        // downloading is the only way out. Any other value keeps the back button and blocks only
        // outside taps.
        if (Constant.isForce.equals("1")) {
            at_up_qiangzhi.setVisibility(View.VISIBLE);
            at_up_back.setVisibility(View.GONE);
            at_upApk_dialog.setCancelable(false);
        } else {
            at_up_qiangzhi.setVisibility(View.GONE);
            at_up_back.setVisibility(View.VISIBLE);
            at_upApk_dialog.setCanceledOnTouchOutside(false);
        }


        view.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The + "" turns a null updateUrl into the text "null" instead of passing null to
                // UpdateAPK.
                UpdateAPK updateAPK = new UpdateAPK(AT_More_Activity.this, Constant.updateUrl + "");
                updateAPK.showDownloadDialog();
                at_upApk_dialog.dismiss();
            }
        });
        // This is the same view that is hidden in forced mode, so this listener can only be
        // reached in the optional case.
        view.findViewById(R.id.at_up_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                at_upApk_dialog.dismiss();
            }
        });
        at_upApk_dialog.setContentView(view);
        at_upApk_dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打开下载好的安装包进行安装，同MainActivity
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // FileProvider wraps the fixed download path in a content URI, and its authority
            // string must match the provider declared for the app. FLAG_GRANT_READ_URI_PERMISSION
            // lets the installer read that URI.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(this, "com.example.cjn.myapplication.img",
                            new File("/sdcard/AT_UP_APK/apkName.apk")), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_moer;
    }

    /**
     * Shows the loading dialog first, and each of the three callbacks dismisses it. On failure or
     * Errordata nothing else changes, so the user stays logged in and the confirm dialog stays
     * open.
     */
    public void Api_logout() {
        ShowLoadDialog();
        HashMap<String, String> mp = new HashMap<>();
        mp.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.lender-app.example/cashLoanApi/customer/logout", mp, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // commit writes synchronously, so the empty token is stored before MainActivity
                // starts.
                App.editor.putString("accessToken", "");
                App.editor.commit();
                center_dialog.dismiss();
                // These shared static flags are set before startActivity, so they are already in
                // place when MainActivity handles the intent.
                Constant.Mian = 1;
                Constant.isLogin = 0;
                Intent intent = new Intent();
                intent.setClass(AT_More_Activity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity through onNewIntent
                // instead of recreating it, and finishes the activities above it, including this
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
            }
        });
    }
}
