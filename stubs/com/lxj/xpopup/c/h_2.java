// Obfuscated name of XPopup's SimpleCallback (com.lxj.xpopup.interfaces) as the older generation extends
// it: its dismiss step takes no popup (onDismiss()).
package com.lxj.xpopup.c;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class h_2 extends SimpleCallback {
    public void onDismiss() {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        onDismiss();
    }
}
