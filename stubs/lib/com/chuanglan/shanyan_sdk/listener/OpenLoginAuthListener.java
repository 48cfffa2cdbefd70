// Stand-in for the one-key sign-in SDK's OpenLoginAuthListener (a sign-in service, not rebuilt):
// whether the auth page opened (1000) or not.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
