// Stands in for the live-video SDK's chat-room socket (the SDK is not served and there is no chat
// service): keeps the messages sent, in order, and the current login record.
package com.plv.socket.impl;

import com.plv.socket.net.model.PLVSocketLoginVO;

import java.util.ArrayList;
import java.util.List;

public final class PLVSocketManager {
    private static final PLVSocketManager INSTANCE = new PLVSocketManager();
    private final List<String> sent = new ArrayList<>();
    private PLVSocketLoginVO loginVO;

    public static PLVSocketManager getInstance() {
        return INSTANCE;
    }

    public void emit(String event, String message) {
        sent.add(event + ":" + message);
    }

    public List<String> getSent() {
        return sent;
    }

    public PLVSocketLoginVO getLoginVO() {
        return loginVO;
    }

    public void setLoginVO(PLVSocketLoginVO loginVO) {
        this.loginVO = loginVO;
    }
}
