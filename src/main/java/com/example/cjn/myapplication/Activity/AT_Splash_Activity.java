/*
 * Runs the launch screen: it asks the server for version and account settings, copies them into
 * the static Constant fields and shared preferences, then opens MainActivity once write-storage
 * permission is held. Without that permission it shows a non-cancelable consent prompt whose agree
 * button requests it. Grant and denial results pass through onRequestPermissionsResult to
 * EasyPermissions, which calls checkPerm1 or onPermissionsDenied. A plain denial brings a retry
 * prompt, a permanent one sends the user to the system app settings, and coming back from there
 * rechecks the permission. The decline button of all three prompts finishes the activity.
 */
package com.example.cjn.myapplication.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Splash_Entry;
import com.example.cjn.myapplication.MainActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AT_Splash_Activity extends BaseActivity {

    //动态申请的权限值
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;
    /**
     * Holds whichever prompt was shown last; each dialog method replaces it, and the button
     * handlers read it only when clicked, so they dismiss the current dialog.
     */
    CENTER_Dialog center_dialog;

    /**
     * Overwritten with the parsed server reply in onResponse.
     */
    AT_Splash_Entry entry = new AT_Splash_Entry();
    /**
     * The permission set checked before each navigation to MainActivity and requested from
     * checkPerm1.
     */
    String[] WRITE_parames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts the splash screen from the given context; the attached bundle carries no values.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Splash_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_splash;
    }

    @Override
    public void initView() {
        // Sets a white status bar with dark icons and fits the layout to system windows before the
        // version request starts.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Starts the network check; all later navigation is reached only from its response
        // callback.
        Api_version();
    }


    //检测版本信息
    public void Api_version() {
        // Posts key16, phoneType and versionCode, each filled from a Utils helper.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("phoneType", Utils.getFlavor(this));
        map.put("versionCode", Utils.getVerName(this));

        OkhttpUtil.okHttpPost("https://www.shopapp.example/shopApi/appconfig/version", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a transport failure only the loading dialog is closed, so the activity stays
                // on the splash layout and never navigates.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The steps below read entry.getData().getVersion() without null checks, so they
                // rely on the reply carrying both data and version.
                entry = gson.fromJson(response, AT_Splash_Entry.class);

                Constant.isLogin = entry.getData().getVersion().getIsLogin();
                // An isLogin of 0 clears the stored access token and commits at once, so later
                // reads find no token.
                if (entry.getData().getVersion().getIsLogin() == 0) {
                    App.editor.putString("accessToken", "");
                    App.editor.commit();
                }
                Constant.hasUpdate = entry.getData().getVersion().getHasUpdate();
                // Without a firstMenu the value "4" is used; in either case the value is set on
                // Constant and committed to preferences under the key firstMenu.
                if (entry.getData().getVersion().getFirstMenu() != null) {
                    Constant.firstMenu = entry.getData().getVersion().getFirstMenu();
                    App.editor.putString("firstMenu", "" + entry.getData().getVersion().getFirstMenu());
                    App.editor.commit();
                } else {
                    Constant.firstMenu = "4";
                    App.editor.putString("firstMenu", "4");
                    App.editor.commit();
                }
                Constant.usableAmount = entry.getData().getVersion().getUsableAmount();
                Constant.creditStatus = entry.getData().getVersion().getCreditStatus();
                Constant.creditAmount = entry.getData().getVersion().getCreditAmount();
                Constant.realCertify = entry.getData().getVersion().getRealCertify();

                // The update fields are only copied into Constant for later readers; this activity
                // does not act on them itself.
                Constant.isForce = entry.getData().getVersion().getIsForce();
                Constant.updateUrl = entry.getData().getVersion().getUpdateUrl();
                Constant.updateversion = entry.getData().getVersion().getUpdateVersion();
                Constant.updateContent = entry.getData().getVersion().getUpdateContent();

                Constant.registerSource = entry.getData().getVersion().getRegisterSource();



                // Navigation waits for the reply: if storage permission is already held,
                // MainActivity opens, otherwise the consent prompt is shown.
                if (EasyPermissions.hasPermissions(AT_Splash_Activity.this, WRITE_parames)) {
                    Intent intent = new Intent();
                    intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the task
                    // and drops the activities above it, instead of stacking a new one; finish()
                    // then takes the splash off the back stack, so Back cannot return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Center_Dialog();
                }


            }

            @Override
            public void Errordata(String error) {
                // Errordata is handled like onFailure: only the loading dialog closes and the
                // splash stays.
                DismissLoadDialog();
            }
        });

    }


    /**
     * EasyPermissions calls this on its own once every permission asked under code 100 is granted,
     * and the agree buttons call it directly; with permission present it opens MainActivity,
     * otherwise it sends the system request whose answer arrives in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    public void checkPerm1() {
        if (EasyPermissions.hasPermissions(AT_Splash_Activity.this, WRITE_parames)) {
            try {
                Intent intent = new Intent();
                intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ActivityCompat.requestPermissions(AT_Splash_Activity.this, WRITE_parames, Int_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Called by EasyPermissions when a request comes back with a denial; only code 100 is handled.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        if (requestCode == Int_WRITE_EXTERNAL_STORAGE) {
            // After a permanent denial the system request no longer shows, so only the app
            // settings page can grant it; a plain denial gets the retry prompt instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                TiaoZhuan_Dialog();
            } else {
                if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                    JuJue_Dialog();
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions call checkPerm1 or onPermissionsDenied;
        // without it neither would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("应用返回" + requestCode + "       " + resultCode);
        // 16061 is the code used to open app settings from TiaoZhuan_Dialog; the result code is
        // ignored and the permission is checked again, showing the settings prompt again if it is
        // still missing.
        if (requestCode == 16061) {
            if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                TiaoZhuan_Dialog();
            } else {
                Intent intent = new Intent();
                intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Fills the given TextView with the consent text and makes the two bracketed titles clickable,
     * each opening AT_Web_Activity with its own agreement page.
     */
    public void XieYi(TextView xieyi_tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String yuju = "系统将以弹窗方式提示您进行授权，建议您允许以上权限的获取。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全";
        builder.append(yuju);
        // The first span starts at the first 《 and covers 6 characters, exactly 《服务协议》 (two
        // brackets plus four characters); any change to the text means recounting these offsets.
        int indexOf = yuju.indexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AT_Web_Activity.newInstance(AT_Splash_Activity.this, "https://www.shopapp.example/contract/agreement/serviceAgreement.html", "时尖圈儿用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the c006CFF color with no underline.
                ds.setColor(getResources().getColor(R.color.c006CFF));
                ds.setUnderlineText(false);

            }
        }, indexOf, indexOf + 6, 0);

        // The second span runs from indexOf2 + 1 to indexOf2 + 9, that is the 8 characters right
        // after 及, exactly 《隐私保护政策》.
        int indexOf2 = yuju.lastIndexOf("及");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AT_Web_Activity.newInstance(AT_Splash_Activity.this, "https://www.shopapp.example/contract/agreement/privacyPolicy.html", "时尖圈儿用户隐私保护政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c006CFF));
                ds.setUnderlineText(false);
            }
        }, indexOf2 + 1, indexOf2 + 9, 0);

        //使文本可点击,必须调用此方法,否则点击无效
        xieyi_tv.setMovementMethod(LinkMovementMethod.getInstance());
        //消除点击背景颜色
        xieyi_tv.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        // SPANNABLE keeps the ClickableSpans attached to the text once it is set.
        xieyi_tv.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows the non-cancelable consent prompt: agree dismisses it and goes to checkPerm1, decline
     * closes the splash.
     */
    public void Center_Dialog() {
        View view1 = View.inflate(this, R.layout.at_qx_tishi, null);
        TextView xieyi_tv = view1.findViewById(R.id.at_qx);
        XieYi(xieyi_tv);

        view1.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                checkPerm1();
            }
        });

        view1.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });

        // The dialog is created after the listeners are attached; they read center_dialog only
        // when clicked, and by then it points to this dialog.
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view1);
        center_dialog.setCancelable(false);

        center_dialog.show();
    }

    /**
     * Retry prompt after a plain denial; it offers the same two choices as the consent prompt but
     * has no agreement text.
     */
    public void JuJue_Dialog() {
        View view1 = View.inflate(this, R.layout.at_qx_jujue, null);

        view1.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                checkPerm1();
            }
        });

        view1.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view1);
        center_dialog.setCancelable(false);

        center_dialog.show();
    }


    /**
     * Prompt after a permanent denial: agree opens this app's system details page, where the
     * permission can be switched on by hand.
     */
    public void TiaoZhuan_Dialog() {
        View view1 = View.inflate(this, R.layout.at_qx_tiaozhuan, null);

        view1.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();

                //获取权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI carrying this app's package name selects its own settings page,
                // and 16061 links the return to onActivityResult.
                Uri uri = Uri.fromParts("package", App.getIntance().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 16061);
            }
        });

        view1.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view1);
        center_dialog.setCancelable(false);

        center_dialog.show();
    }


}
