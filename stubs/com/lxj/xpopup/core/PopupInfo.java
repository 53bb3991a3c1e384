// Stand-in for the XPopup library (com.lxj.xpopup), which the registry doesn't serve: the settings
// XPopup.Builder collects and BasePopupView reads when it shows, places and dismisses a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** The view an attached or part-shadow popup is placed under. */
    public View atView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean isClickThrough = false;
    public boolean isRequestFocus = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public int shadowBgColor = 0x7F000000;
    public XPopupCallback xPopupCallback;
}
