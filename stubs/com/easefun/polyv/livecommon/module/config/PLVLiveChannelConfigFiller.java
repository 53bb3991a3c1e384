// Stands in for the live-video SDK's channel configuration (the SDK is not served): keeps the account
// the live scene starts with.
package com.easefun.polyv.livecommon.module.config;

public final class PLVLiveChannelConfigFiller {
    private static String userId;
    private static String appId;
    private static String appSecret;

    private PLVLiveChannelConfigFiller() {
    }

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getAppId() {
        return appId;
    }
}
