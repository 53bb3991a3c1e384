// Obfuscated name of XPopup's XPopupUtils as the older generation calls it (also as d): p(context) is the
// window height, q(context) its width, handed on to XPopupUtils.
package com.lxj.xpopup.util;

import android.content.Context;

public class d_2 {
    public static int p(Context context) {
        return XPopupUtils.getScreenHeight(context);
    }

    public static int q(Context context) {
        return XPopupUtils.getScreenWidth(context);
    }
}
