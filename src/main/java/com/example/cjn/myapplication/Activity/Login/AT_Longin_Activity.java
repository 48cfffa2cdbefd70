/*
 * Phone-number login screen. The user types a phone number, requests an SMS code, enters a
 * six-character code and ticks the agreement box before login is allowed. Three listeners each set
 * one flag (isphone, ispass, ischock) and call denglu, which recomputes isall and switches the
 * login button's background. onclick reads these flags to decide whether to request a code or post
 * the login. A login response is parsed with Gson, its base info is saved through App.editor, and
 * the photo ID screen is opened, while jishi60 runs a countdown that blocks repeat code requests
 * through timeok.
 */
package com.example.cjn.myapplication.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.Utils.Y_Toast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Longin_Activity extends BaseActivity {

    /**
     * Launches with an empty bundle, so the screen takes no input from its caller.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Longin_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;

    @BindView(R.id.at_login_code)
    TextView at_login_code;

    /**
     * Holds the SMS code, not a password: its trimmed text is sent as authCode by Api_login.
     */
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;

    /* 同意协议 */
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;

    @BindView(R.id.at_login)
    TextView at_login;


    /**
     * These flags are written only by the listeners in phone(), and isall only by denglu; isall
     * alone gates the login click.
     */
    public boolean isphone = false;
    public boolean ispass = false;
    public boolean ischock = false;
    public boolean isall = false;


    @Override
    public int getLayoutId() {
        return R.layout.at_login;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_title_tv.setText(R.string.at_login_title);

        // Registers the input listeners once per creation of the screen.
        phone();
    }

    public void phone() {
        // afterTextChanged fires on every edit, deletions included, so isphone always matches the
        // current text; deleting one digit of a valid number sets it false and denglu greys the
        // button again.
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                if (Utils.isMobileNum(s.toString())) {
                    isphone = true;
                    denglu();

                } else {
                    isphone = false;
                    denglu();
                }

            }
        });


        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // Only the length is checked: any six characters pass, while five or seven fail.
                if (s.length() == 6) {
                    ispass = true;
                    denglu();
                } else {
                    ispass = false;
                    denglu();
                }

            }
        });


        // Ticking or unticking the agreement box re-runs the same check as the text fields.
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ischock = true;
                    denglu();
                } else {
                    ischock = false;
                    denglu();
                }


            }
        });

    }

    /**
     * Checks phone, then code, then agreement; the first false flag sets the at_login1 background,
     * clears isall and returns. Only when all three hold does it set at_login2 and isall true.
     * Example: a valid phone, a six-character code and an unticked box stop at the third check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {

        if (!isphone) {
            LogE.LogE("手机号不正确");
            // getDrawable with a Theme argument (null here) needs API 21, hence the RequiresApi
            // annotation.
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
            return;

        }

        if (!ispass) {
            LogE.LogE("验证码不正确");

            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
            return;

        }


        if (!ischock) {
            LogE.LogE("请勾选协议");

            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
            return;

        }
        at_login.setBackground(getResources().getDrawable(R.drawable.at_login2, null));
        isall = true;


    }


    @OnClick({R.id.at_title_back, R.id.at_log_tv,
            R.id.at_login, R.id.at_login_code, R.id.cs_intent1})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.at_title_back:
                finish();
                break;

            case R.id.at_login_code:
                // A code request needs a valid phone; while the countdown runs, timeok is false
                // and the click only logs.
                if (isphone) {
                    if (timeok) {
                        LogE.LogE("60秒一次点击");
                        // The countdown starts before the request is sent, so timeok is already
                        // false and a second tap is blocked even if the network call fails.
                        jishi60();
                        Api_Code(at_login_phone_et.getText().toString());
                    }
                    LogE.LogE("点击生效");

                } else {
                    Y_Toast.ToastOne("请输入一个正确的手机号");

                }

                break;

            case R.id.at_login:
                // If denglu last left isall false, the click is ignored without any message.
                if (isall) {
                    Api_login(at_login_phone_et.getText().toString().trim(),
                            at_login_password_et.getText().toString().trim());
                }

                break;


        }
    }

    /**
     * Shows the loading dialog and posts the phone with authType "login" and a random key16. Every
     * callback only dismisses the dialog, so the response body is not read.
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);

        params.put("authType", "login");
        params.put("phone", "" + phone);
        String url = "https://www.lender.example/cashLoanApi/public/authCode";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();

            }

            @Override
            public void Errordata(String response) {

                DismissLoadDialog();
            }
        });

    }

    /**
     * Posts phone, authCode, the channel code from Utils.getFlavor and registerSource "android" to
     * the login endpoint.
     */
    public void Api_login(String phone, String authCode) {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);


        params.put("authType", "login");
        params.put("phone", "" + phone);
        params.put("authCode", "" + authCode);
        params.put("phoneChannelCode", "" + Utils.getFlavor(this));

        params.put("registerSource", "android");
        String url = "https://www.lender.example/cashLoanApi/customer/login";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();
                // Parsing and the getData().getBaseInfo() chain run with no checks, and writing
                // each value as "" + value stores a null field as the text "null".
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response, AT_Login_Entry.class);
                App.editor.putString("face",""+at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone",""+at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard",""+at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName",""+at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken",""+at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName",""+at_login_entry.getData().getBaseInfo().getCustName());
                // The values are committed before the next screen opens, so they are in place when
                // AT_PhotoID_Activity starts.
                App.editor.commit();

                // This screen is not finished, so Back from the photo ID screen returns here.
                AT_PhotoID_Activity.newInstance(AT_Longin_Activity.this);


            }

            @Override
            public void Errordata(String response) {

                DismissLoadDialog();
            }
        });

    }

    /**
     * Replaced by the parsed response on each login response.
     */
    public AT_Login_Entry at_login_entry=new AT_Login_Entry();
    /**
     * True while no countdown runs; jishi60 clears it and the tick after zero sets it back.
     */
    boolean timeok = true;
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Schedules a task every 1000 ms with no initial delay. Each tick posts to the UI thread,
     * because the Timer thread must not touch views. cnt shows 60 down to 0 over 61 ticks, and the
     * 62nd tick, about 61 s after the start, restores the label, sets timeok and cancels the
     * timer.
     */
    public void jishi60() {
        timeok = false;
//        登录获取验证码
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                // The post-decrement shows the current value first, so the first
                                // tick shows 60 and the last shows 0.
                                at_login_code.setText(cnt-- + "秒后重新获取");
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                // After cancelling, both references are nulled, so onDestroy skips
                                // them when the countdown has already ended.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            // Any exception from updating the label is only logged, so the timer
                            // keeps ticking.
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }

    /**
     * Stops the countdown when the screen is destroyed, so the timer thread no longer posts to
     * the UI. Leaving the screen for a while, e.g. to read the SMS, lets it run on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }

}
