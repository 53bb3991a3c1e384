// Stand-in for the XPopup library's BasePopupView (com.lxj.xpopup), which the registry doesn't serve.
// A popup is a full-window layer added to its activity's decor view: show() inflates the popup's
// layout (first time: then onCreate), adds the layer over the activity and calls onShow; dismiss()
// removes it and calls onDismiss (and onDestroy when the popup is destroyed on dismiss). A tap
// outside the content and Back dismiss it unless the settings say otherwise. No animations.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean created;
    private Runnable dismissWithRunnable;
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** A layout inflated straight into this popup (for popups that lay themselves out). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** The popup's own content, placed by the subclass (center, bottom, under a view ...). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected void onCreate() { }

    protected void beforeShow() { }

    protected void onShow() { }

    protected void beforeDismiss() { }

    protected void onDismiss() { }

    protected void onDestroy() { }

    /** Builds the popup's views; called once before onCreate. */
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
        }
    }

    /** Places the content once the popup is in the window (popups tied to a view override it). */
    protected void doPlacement() { }

    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        if (getInnerLayoutId() == 0 && content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs synchronously: onShow fires before show() returns, while the library calls it only
     * after its show animation ends.
     */
    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        // Always adds the layer to the activity's decor view and ignores isViewMode, where the
        // library shows a popup in its own dialog window unless view mode is on.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : 0);
        doPlacement();
        if (popupInfo.isRequestFocus) requestFocus();
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText editText = firstEditText(this);
            if (editText != null) KeyboardUtils.showSoftInput(editText);
        } else if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(this);
            if (editText != null) editText.requestFocus();
        }
        return this;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Removes the layer at once and calls onDismiss before returning, while the library first
     * plays its dismiss animation and calls onDismiss after it.
     */
    public void dismiss() {
        removeCallbacks(dismissTask);
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        View focused = findFocus();
        if (focused != null) KeyboardUtils.hideSoftInput(focused);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Hides the soft keyboard first, then dismisses. */
    public void smartDismiss() {
        dismiss();
    }

    /** With the soft keyboard up, only hides it; otherwise dismisses. */
    public void dismissOrHideSoftInput() {
        Activity activity = activityOf(getContext());
        if (activity != null && com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity)) com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
        else dismiss();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        if (delay < 0) delay = 0;
        postDelayed(dismissTask, delay);
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** Releases the popup: onDestroy runs and its views go; a later show() builds them anew. */
    public void destroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        if (created) {
            created = false;
            onDestroy();
            removeAllViews();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null) return super.onTouchEvent(event);
        View content = getPopupContentView();
        boolean inside = false;
        if (content != null) {
            Rect rect = new Rect(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
            inside = rect.contains((int) event.getX(), (int) event.getY());
        }
        if (!inside && event.getAction() == MotionEvent.ACTION_UP) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        }
        return inside || !popupInfo.isClickThrough;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
                if (!handled && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
