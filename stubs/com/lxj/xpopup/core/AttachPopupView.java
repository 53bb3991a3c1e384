// Stand-in for the XPopup library's AttachPopupView (com.lxj.xpopup), which the registry doesn't
// serve: the implLayout hangs just below the builder's atView (shifted by offsetX/offsetY), on the
// side of the window where atView sits.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            super.initPopupContent();
            return;
        }
        attachPopupContainer = new PopupContainer(this);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
    }

    @Override
    protected void doPlacement() {
        View content = getPopupContentView();
        View atView = popupInfo.atView;
        if (content == null || atView == null) return;
        int[] at = new int[2];
        atView.getLocationInWindow(at);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        // The popup always goes below atView, even near the window's bottom, where the library
        // shows it above atView when too little room is left below.
        lp.topMargin = Math.max(0, at[1] + atView.getHeight() + popupInfo.offsetY);
        if (at[0] + atView.getWidth() / 2 > windowWidth / 2) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = Math.max(0, windowWidth - at[0] - atView.getWidth() - popupInfo.offsetX);
            lp.leftMargin = 0;
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, at[0] + popupInfo.offsetX);
            lp.rightMargin = 0;
        }
        content.setLayoutParams(lp);
    }
}
