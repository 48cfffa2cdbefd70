/*
 * SMS-code dialog that centres itself at full width, wires its three buttons to an optional
 * listener, and runs a once-a-second countdown on the main looper that blocks repeated code
 * requests. timeok and cnt are the countdown state shared by the click handler, the runnable,
 * jishi60 and onStop. jishi60 starts or restarts the countdown, the runnable counts down and
 * re-enables the button, and onStop cancels it and resets the label.
 */
package com.example.cjn.myapplication.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.myapplication.R;

/**
 * The SMS-code dialog: a code field, "获取验证码" with its own 60 s countdown, a confirm button and
 * a close button. Callers show() it before they set the listener, so the listener is read when a
 * button is tapped.
 */
public class EdText_Dialog extends Dialog {

    /**
     * Callback for the three buttons; its dismiss is called before the dialog closes itself.
     */
    public interface OnTextSendListener {
        //获取验证码
        void onTextSend();

        //确定，code为输入的验证码
        void onNext(String code);

        //关闭
        void dismiss();
    }

    private OnTextSendListener mOnTextSendListener;

    EditText at_ed_code;
    TextView at_ed_getcode;

    /**
     * True when no countdown is running and a code request may be sent.
     */
    boolean timeok = true;
    long cnt = 60;
    /**
     * Main looper, so the runnable can update the label directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shows 60 down to 1 once a second, then restores the label and lets the next tap through.
     */
    private Runnable jishi = new Runnable() {
        @Override
        public void run() {
            if (cnt > 0) {
                // Post-decrement shows the current value and stores one less, so labels read 60
                // down to 1 and the restore happens on the 61st run, 60 s after the first.
                at_ed_getcode.setText(cnt-- + "秒后重新获取");
                handler.postDelayed(this, 1000);
            } else {
                timeok = true;
                at_ed_getcode.setText("获取验证码");
            }
        }
    };

    public EdText_Dialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_edtext_dialog);
        setCanceledOnTouchOutside(false);
        at_ed_code = findViewById(R.id.at_ed_code);
        at_ed_getcode = findViewById(R.id.at_ed_getcode);

        at_ed_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the countdown runs.
                if (timeok) {
                    // The button is locked and already shows 60 before the listener is asked to
                    // send the request.
                    jishi60();
                    if (mOnTextSendListener != null) {
                        mOnTextSendListener.onTextSend();
                    }
                }
            }
        });
        findViewById(R.id.at_ed_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextSendListener != null) {
                    // Surrounding spaces are dropped; an empty field is passed on as "".
                    mOnTextSendListener.onNext(at_ed_code.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.at_ed_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
                EdText_Dialog.this.dismiss();
            }
        });
    }

    public void jishi60() {
        timeok = false;
        cnt = 60;
        // Drops any pending tick so a restart does not run two chains and count down twice as
        // fast; run() then shows 60 at once.
        handler.removeCallbacks(jishi);
        jishi.run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A closed dialog stops its countdown.
        handler.removeCallbacks(jishi);
        // Lets the next show send a code straight away.
        timeok = true;
        at_ed_getcode.setText("获取验证码");
    }
}
