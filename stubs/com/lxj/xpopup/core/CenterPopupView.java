// Stand-in for the XPopup library's CenterPopupView (com.lxj.xpopup), which the registry doesn't
// serve: the implLayout sits in the middle of the activity window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Unless an inner layout id is set, puts the inflated impl layout in a centred PopupContainer. A
 * positive popupWidth or popupHeight wins; otherwise width fills only when the impl layout asks
 * for MATCH_PARENT, and wraps otherwise.
 */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            super.initPopupContent();
            return;
        }
        centerPopupContainer = new PopupContainer(this);
        View impl = getImplLayoutId() == 0 ? null
                : LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (impl != null && impl.getLayoutParams() != null
                && impl.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT && getPopupWidth() <= 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        int height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(centerPopupContainer, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        if (impl != null) centerPopupContainer.addView(impl);
    }
}
