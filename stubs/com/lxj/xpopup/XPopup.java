// Stand-in for the XPopup library's entry point (com.lxj.xpopup.XPopup), which the registry doesn't
// serve. XPopup.Builder gathers a popup's settings and asCustom(popup) hands them to the popup; the
// caller then shows it. Single-letter methods are the names the program's callers use for atView (F),
// hasShadowBg (S), offsetX (l0) and offsetY (m0); the lower-case ones are the names the older generation
// uses (a asCustom, b atView, c dismissOnTouchOutside, d dismissOnBackPressed, e autoFocusEditText,
// f isClickThrough, g enableDrag, h isDestroyOnDismiss, i isViewMode, m setPopupCallback).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() { }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder F(View view) {
            return atView(view);
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder S(Boolean hasShadowBg) {
            return hasShadowBg(hasShadowBg);
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder l0(int offsetX) {
            return offsetX(offsetX);
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder m0(int offsetY) {
            return offsetY(offsetY);
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            popupInfo.isViewMode = viewMode;
            return this;
        }

        public Builder isClickThrough(boolean clickThrough) {
            popupInfo.isClickThrough = clickThrough;
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            popupInfo.isRequestFocus = requestFocus;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            popupInfo.enableDrag = enable;
            return this;
        }

        public Builder isCenterHorizontal(boolean center) {
            popupInfo.isCenterHorizontal = center;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder popupWidth(int width) {
            popupInfo.popupWidth = width;
            return this;
        }

        public Builder popupHeight(int height) {
            popupInfo.popupHeight = height;
            return this;
        }

        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocus) {
            popupInfo.autoFocusEditText = autoFocus;
            return this;
        }

        public BasePopupView a(BasePopupView popupView) { return asCustom(popupView); }

        public Builder b(View view) { return atView(view); }

        public Builder c(Boolean dismiss) { return dismissOnTouchOutside(dismiss); }

        public Builder d(Boolean dismiss) { return dismissOnBackPressed(dismiss); }

        public Builder e(boolean autoFocus) { return autoFocusEditText(autoFocus); }

        public Builder f(boolean clickThrough) { return isClickThrough(clickThrough); }

        public Builder g(boolean enable) { return enableDrag(enable); }

        public Builder h(boolean destroy) { return isDestroyOnDismiss(destroy); }

        public Builder i(boolean viewMode) { return isViewMode(viewMode); }

        public Builder m(XPopupCallback callback) { return setPopupCallback(callback); }

        public Context getContext() {
            return context;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
