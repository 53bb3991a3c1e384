// Stands in for the live-video SDK's chat-room login record (the SDK is not served): who is in the room.
package com.plv.socket.net.model;

import com.plv.socket.socketio.PLVSocketIOClient;

public class PLVSocketLoginVO {
    private final String nickName;

    private PLVSocketLoginVO(String nickName) {
        this.nickName = nickName;
    }

    public static PLVSocketLoginVO createFromUserClient() {
        return new PLVSocketLoginVO(PLVSocketIOClient.getInstance().getNickName());
    }

    public String getNickName() {
        return nickName;
    }
}
