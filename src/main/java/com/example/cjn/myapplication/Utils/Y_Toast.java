package com.example.cjn.myapplication.Utils;

import android.widget.Toast;

import com.example.cjn.myapplication.App;

/**
 * One toast for the whole app: a new message replaces the one showing instead of queueing.
 */
public class Y_Toast {

    private static Toast toast;

    public static void ToastOne(String msg) {
        if (toast == null) {
            toast = Toast.makeText(App.getIntance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
