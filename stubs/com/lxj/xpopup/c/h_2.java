// Obfuscated name of XPopup's SimpleCallback (com.lxj.xpopup.interfaces) as the older generation extends
// it (its dismiss step without the popup, onDismiss(), is SimpleCallback's).
package com.lxj.xpopup.c;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class h_2 extends SimpleCallback {
}
