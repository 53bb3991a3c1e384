// Stand-in for the one-key login SDK's OneKeyLoginListener (com.chuanglan.shanyan_sdk.listener):
// gets a code and a result text, the outcome of the one-key login.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
