package com.example.cjn.myapplication.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.cjn.myapplication.App;

/**
 * Login state: the user counts as logged in while an accessToken is stored.
 */
public class U_Login {

    public static boolean Initent_Login(Context context) {
        return !TextUtils.isEmpty(App.settings.getString("accessToken", ""));
    }
}
