// Stand-in for the one-key login SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk). The SDK reads
// the phone number from the carrier's network, which this host has none of: getPhoneInfo and
// openLoginAuth answer 1023 (failed), so the app opens its own login page.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    public static final int CODE_FAILED = 1023;
    private static final String NO_CARRIER = "无运营商网络，无法一键登录";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private ShanYanUIConfig config;
    private boolean loadingVisible;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) listener.getPhoneInfoStatus(CODE_FAILED, NO_CARRIER);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.config = portrait;
    }

    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) openListener.getOpenLoginAuthStatus(CODE_FAILED, NO_CARRIER);
    }

    public void setLoadingVisibility(boolean visible) {
        this.loadingVisible = visible;
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        config = null;
    }
}
