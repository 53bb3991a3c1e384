// Stand-in for the LoadSir library (com.kingja.loadsir), which the registry doesn't serve: the frame
// put in the registered target's place. It holds the target (the success state) and shows one
// state's view over it at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> preCallback;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(successView, lp);
        curCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, context, onReloadListener);
        addCallback(copy);
    }

    public void addCallback(Callback callback) {
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    /**
     * A state class that was never registered is built here from its no-argument constructor and
     * kept, while LoadSir's LoadLayout throws IllegalArgumentException for it.
     */
    private Callback callbackOf(Class<? extends Callback> clazz) {
        Callback callback = callbacks.get(clazz);
        if (callback == null) {
            try {
                callback = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The Callback (" + clazz.getSimpleName() + ") is nonexistent.", e);
            }
            callback.setCallback(null, context, onReloadListener);
            callbacks.put(clazz, callback);
        }
        return callback;
    }

    /**
     * Switches on the calling thread, while LoadSir's LoadLayout posts the switch to the main
     * thread when it is called from another thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        Callback next = callbackOf(callback);
        if (curCallback == callback) return;
        if (curCallback != null && curCallback != SuccessCallback.class) {
            Callback current = callbacks.get(curCallback);
            if (current != null) {
                current.onDetach();
                removeView(current.getRootView());
            }
        }
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (callback == SuccessCallback.class) {
            if (success != null) success.show();
        } else {
            if (success != null) success.showWithCallback(next.getSuccessVisible());
            View view = next.getRootView();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            next.onAttach(context, view);
        }
        preCallback = curCallback;
        curCallback = callback;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) return;
        transport.order(context, callbackOf(callback).getRootView());
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    public Class<? extends Callback> getPreCallback() {
        return preCallback;
    }
}
