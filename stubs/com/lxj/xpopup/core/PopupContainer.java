// Stand-in for the XPopup library (com.lxj.xpopup), which the registry doesn't serve: the frame that
// holds a popup's implLayout and keeps it within the popup's maximum width and height.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
class PopupContainer extends FrameLayout {
    private final BasePopupView popup;

    PopupContainer(BasePopupView popup) {
        super(popup.getContext());
        this.popup = popup;
        setClickable(true);
    }

    private static int clamp(int spec, int max) {
        if (max <= 0) return spec;
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec);
        if (mode == View.MeasureSpec.UNSPECIFIED) return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        return View.MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(clamp(widthMeasureSpec, popup.getMaxWidth()), clamp(heightMeasureSpec, popup.getMaxHeight()));
    }
}
