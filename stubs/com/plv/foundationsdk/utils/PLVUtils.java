// Stands in for the live-video SDK's utilities (the SDK is not served): the device's Android id.
package com.plv.foundationsdk.utils;

import android.content.Context;
import android.provider.Settings;

public final class PLVUtils {
    private PLVUtils() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
