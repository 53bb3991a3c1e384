// Obfuscated name of XPopup's Builder (com.lxj.xpopup.XPopup.Builder) as the older generation calls it.
package com.lxj.xpopup.a;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public class a_2 extends XPopup.Builder {
    public a_2(Context context) {
        super(context);
    }
}
