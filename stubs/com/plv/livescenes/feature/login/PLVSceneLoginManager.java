// Stands in for the live-video SDK's scene login (the SDK is not served and its service can't be
// reached): a channel number of digits logs in as a pure-video channel ("alone"); anything else
// fails as the service would for an unknown channel. The answer arrives on the main thread.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (channelId != null && channelId.matches("\\d+")) {
                listener.onLoginSuccess(new PLVLiveLoginResult(channelId, "alone"));
            } else {
                listener.onLoginFailed("频道号错误", new IllegalArgumentException("unknown channel: " + channelId));
            }
        });
    }
}
