// The other obfuscated name of XPopup's XPopupUtils as the older generation calls it: d_2.
package com.lxj.xpopup.util

typealias d = d_2
