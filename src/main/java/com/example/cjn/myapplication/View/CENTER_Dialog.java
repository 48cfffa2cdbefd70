package com.example.cjn.myapplication.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.cjn.myapplication.R;

/**
 * A dialog in the middle of the screen, full width. The caller sets its content view.
 */
public class CENTER_Dialog extends Dialog {

    public CENTER_Dialog(Context context) {
        super(context, R.style.dialog_center);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog theme sizes the window to its content when the content is set, so the width
        // and position are applied here, just before the window is shown.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
