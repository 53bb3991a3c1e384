// Stands in for the live-video SDK's floating player manager (the SDK is not served): forgets the
// player of the channel shown last.
package com.easefun.polyv.livecommon.module.modules.player.floating;

public final class PLVFloatingPlayerManager {
    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();
    private String channelId;

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void clear() {
        channelId = null;
    }
}
