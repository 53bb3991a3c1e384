// Stand-in for the XPopup library (com.lxj.xpopup), which the registry doesn't serve: an
// XPopupCallback that does nothing, to override only the steps wanted.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override public void onCreated(BasePopupView popupView) { }

    @Override public void beforeShow(BasePopupView popupView) { }

    @Override public void onShow(BasePopupView popupView) { }

    @Override public void beforeDismiss(BasePopupView popupView) { }

    @Override public void onDismiss(BasePopupView popupView) { onDismiss(); }

    /** the dismiss step as the older generation overrides it, without the popup */
    public void onDismiss() { }

    @Override public boolean onBackPressed(BasePopupView popupView) { return false; }

    @Override public void onClickOutside(BasePopupView popupView) { }
}
