// Stands in for the live-video SDK's chat-room client (the SDK is not served): the viewer's nickname.
package com.plv.socket.socketio;

public final class PLVSocketIOClient {
    private static final PLVSocketIOClient INSTANCE = new PLVSocketIOClient();
    private String nickName;

    public static PLVSocketIOClient getInstance() {
        return INSTANCE;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
