// Obfuscated name of the one-key login SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk) as the app
// calls it: b() = getInstance, c = getPhoneInfo, g = setAuthThemeConfig, e = openLoginAuth,
// i = setLoadingVisibility, a = finishAuthActivity, f = removeAllListener. The SDK reads the phone number
// from the carrier's network, which this host has none of: getPhoneInfo and openLoginAuth answer 1023
// (failed), so the app opens its own login page.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.f.c_2;
import com.chuanglan.shanyan_sdk.f.f_2;
import com.chuanglan.shanyan_sdk.f.g_2;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class a {
    public static final int CODE_FAILED = 1023;
    private static final String NO_CARRIER = "无运营商网络，无法一键登录";
    private static final a INSTANCE = new a();
    private ShanYanUIConfig config;
    private boolean loadingVisible;

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    public void c(c_2 listener) {
        if (listener != null) listener.a(CODE_FAILED, NO_CARRIER);
    }

    public void g(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.config = portrait;
    }

    public void e(boolean finishAfterLogin, g_2 openListener, f_2 loginListener) {
        if (openListener != null) openListener.a(CODE_FAILED, NO_CARRIER);
    }

    public void i(boolean visible) {
        this.loadingVisible = visible;
    }

    public void a() {
    }

    public void f() {
        config = null;
    }
}
