/*
 * Collects a feedback message and posts it to a server. initView styles the status bar and calls
 * initAll, which wires keyboard tracking, cursor handling, a live character counter and two input
 * filters. The counter's watcher sets isclick and swaps the submit button's background. onclick
 * submits only while isclick is true, and hides the keyboard first when isshow says it is up.
 * Api_opinion shows a loading dialog and posts the trimmed text. On success it shows a toast and
 * closes the screen after three seconds.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.KeyBoardShowListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class AT_FanKui_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.et_input_message)
    EditText messageTextView;
    @BindView(R.id.at_my_fankui)
    TextView at_my_fankui;
    @BindView(R.id.tv_num)
    TextView tvNumber;

    @Override
    public int getLayoutId() {
        return R.layout.at_my_fankui;
    }

    private InputMethodManager imm;

    /**
     * Bounds for the enable check in afterTextChanged. maxNumber equals the 200 given to the
     * LengthFilter below.
     */
    private int minNumber = 5;
    private int maxNumber = 200;
    /**
     * True only while the length is within [minNumber, maxNumber]. It gates the submit tap.
     */
    public boolean isclick = false;

    public static void newInstance(Context context) {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(context, AT_FanKui_Activity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_fankui);
        initAll();
    }

    @SuppressLint("WrongConstant")
    public void initAll() {
        // The field starts unfocused with no cursor. A tap turns the cursor on, and hiding the
        // keyboard turns it off again.
        messageTextView.clearFocus();
        messageTextView.setCursorVisible(false);
        // Keeps isshow in step with the soft keyboard. onclick reads isshow to decide whether
        // hideInput is needed.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                    messageTextView.clearFocus();
                    messageTextView.setCursorVisible(false);
                }
            }

        }, this);

        //监听输入框获取焦点
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageTextView.requestFocus();
                messageTextView.setFocusableInTouchMode(true);
                messageTextView.setFocusable(true);
                messageTextView.setCursorVisible(true);
            }
        });


        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the length after the filters. For example, 4 characters keeps the
                // inactive background and 5 switches to the active one; blanks at either end,
                // which are trimmed from what is sent, don't count toward the 5.
                tvNumber.setText(s.length() + "");

                if (s.toString().trim().length() >= minNumber && s.length() <= maxNumber) {
                    isclick = true;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                } else {
                    isclick = false;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                }

            }
        });

        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        InputFilter emojiFilter = new InputFilter() {
            // Matches characters from three Unicode ranges, written as UTF-16 code units; the
            // first two ranges are surrogate pairs.
            Pattern emoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }

        };

        // setFilters replaces any filters that were set before. The pattern filter runs first,
        // then the 200-character cap.
        messageTextView.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(200)});
    }

    /*
     *@Des: 隐藏键盘
     */
    protected void hideInput() {
        // toggleSoftInput flips the keyboard state instead of forcing it hidden, so callers invoke
        // this only when isshow is true.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Written only by the keyboard listener in initAll; it is true while the soft keyboard is
     * visible.
     */
    public boolean isshow = false;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_my_fankui})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                if (isshow) {
                    hideInput();

                }
                finish();
                break;
            case R.id.at_my_fankui:
                // A tap while the text is out of bounds does nothing and shows no message.
                if (isclick) {
                    if (isshow) {
                        hideInput();

                    }
                    Api_opinion();
                }
                break;
        }
    }

    public void Api_opinion() {
        ShowLoadDialog();
        Map<String, String> prem = new HashMap<>();
        // A new value from Utils.getRandomValue is sent with every request.
        prem.put("key16", Utils.getRandomValue());
        // Sends the trimmed text, which matches the trimmed length that enabled the button.
        prem.put("content", "" + messageTextView.getText().toString().trim());
        prem.put("versionCode",""+ Utils.getVerName(AT_FanKui_Activity.this));
        // Every callback dismisses the loading dialog. On failure or error data the screen stays
        // open with the text kept, so another tap can resend it.
        OkhttpUtil.okHttpPost("https://www.shop-app.example/shopApi/appconfig/opinion", prem, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("提交成功");
                // Closes the screen 3000 ms after the success toast. The task cancels its own
                // Timer once it has run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                        timer.cancel();

                    }
                }, 3000);

            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
            }
        });
    }

}
