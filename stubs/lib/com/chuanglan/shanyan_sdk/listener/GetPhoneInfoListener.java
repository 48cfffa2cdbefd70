// Stand-in for the one-key sign-in SDK's GetPhoneInfoListener (a sign-in service, not rebuilt):
// the answer to getPhoneInfo (1022: a number is known).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
