// Obfuscated name of a listener of the one-key login SDK (com.chuanglan.shanyan_sdk) as the app uses it:
// gets a code and a result text.
package com.chuanglan.shanyan_sdk.f;

public interface c_2 {
    void a(int code, String result);
}
