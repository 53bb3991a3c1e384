// Stand-in for the one-key login SDK's OpenLoginAuthListener (com.chuanglan.shanyan_sdk.listener):
// gets a code and a result text, whether the authorisation page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
