// Stands in for the live-video SDK's login result (the SDK is not served): the channel's type.
package com.plv.livescenes.feature.login;

public class PLVLiveLoginResult {
    private final String channelId;
    private final String channelTypeNew;

    public PLVLiveLoginResult(String channelId, String channelTypeNew) {
        this.channelId = channelId;
        this.channelTypeNew = channelTypeNew;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelTypeNew() {
        return channelTypeNew;
    }
}
