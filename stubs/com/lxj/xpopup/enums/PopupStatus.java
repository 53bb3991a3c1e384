// Stand-in for the XPopup library (com.lxj.xpopup), which the registry doesn't serve: where a popup
// is in its show/dismiss cycle.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
