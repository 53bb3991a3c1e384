// Stand-in for XPopup's utility class as the program's callers name it (com.lxj.xpopup.util.g_2):
// q(context) is the window height, handed on to XPopupUtils.
package com.lxj.xpopup.util;

import android.content.Context;

public class g_2 {
    public static int q(Context context) {
        return XPopupUtils.getScreenHeight(context);
    }
}
