// Stand-in for the one-key sign-in SDK's OneKeyLoginListener (a sign-in service, not rebuilt):
// the auth page's outcome (1000 with the token, 1011 on back).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
