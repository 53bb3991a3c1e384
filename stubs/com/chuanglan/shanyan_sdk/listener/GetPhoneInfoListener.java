// Stand-in for the one-key login SDK's GetPhoneInfoListener (com.chuanglan.shanyan_sdk.listener):
// gets a code and a result text, the result of prefetching the phone number.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
