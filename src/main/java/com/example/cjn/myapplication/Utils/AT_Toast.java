package com.example.cjn.myapplication.Utils;

import android.widget.Toast;

import com.example.cjn.myapplication.App;

/**
 * A short toast on the application context.
 */
public class AT_Toast {

    public static void AT_Toast(String msg) {
        Toast.makeText(App.getIntance(), msg, Toast.LENGTH_SHORT).show();
    }
}
