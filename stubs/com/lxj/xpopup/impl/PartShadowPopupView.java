// Stand-in for the XPopup library's PartShadowPopupView (com.lxj.xpopup), which the registry doesn't
// serve: the popup covers the window below the builder's atView; its implLayout spans the width just
// under atView and the shade fills the rest, leaving atView and what is above it uncovered.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            super.initPopupContent();
            return;
        }
        attachPopupContainer = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max),
                            MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        attachPopupContainer.setClickable(true);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
    }

    @Override
    protected void doPlacement() {
        View atView = popupInfo.atView;
        if (atView == null || !(getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        int[] at = new int[2];
        atView.getLocationInWindow(at);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // Always opens downward from atView, where the library opens the popup upward when atView
        // sits in the lower half of the window.
        lp.topMargin = Math.max(0, at[1] + atView.getHeight() + popupInfo.offsetY);
        setLayoutParams(lp);
    }
}
