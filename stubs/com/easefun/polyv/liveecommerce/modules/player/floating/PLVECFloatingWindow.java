// Stands in for the live-video SDK's floating window (the SDK is not served): the small live player
// kept over other screens; it shows while a live channel is open, hides on a commodity page and is
// closed on request.
package com.easefun.polyv.liveecommerce.modules.player.floating;

import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;

public class PLVECFloatingWindow {
    private boolean closed;
    private boolean onCommodityPage;

    /** Whether the window is on screen: a channel is open, it is not closed nor over a commodity page. */
    public boolean isShowing() {
        return !closed && !onCommodityPage && PLVFloatingPlayerManager.getInstance().getChannelId() != null;
    }

    public boolean isClosed() {
        return closed;
    }

    public void closedFloating() {
        closed = true;
        PLVFloatingPlayerManager.getInstance().clear();
    }

    public void showByCommodityPage(boolean commodityPage) {
        onCommodityPage = commodityPage;
        if (!commodityPage) closed = false;
    }
}
