// Stands in for the live-video SDK's scene list (the SDK is not served): which channel types the
// e-commerce (pure video) scene can show.
package com.easefun.polyv.livecommon.module.config;

public enum PLVLiveScene {
    ECOMMERCE;

    /** The e-commerce scene shows pure-video channels ("alone"). */
    public static boolean isLiveEcommerceSceneSupportType(String channelType) {
        return "alone".equals(channelType);
    }
}
