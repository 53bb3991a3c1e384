// Stand-in for the LoadSir library's entry point (com.kingja.loadsir.core.LoadSir), which the registry
// doesn't serve. register(target) puts a LoadLayout in the target's place (an Activity's content view,
// or a View within its parent, or a View not yet in a parent, whose LoadLayout the caller then uses)
// and returns its LoadService, showing the default state or else the target's content.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * getDefault builds one shared instance lazily, with an empty Builder, through double-checked
 * locking; commit swaps that shared instance's Builder, while build makes a separate one. register
 * accepts only an Activity or a View and throws IllegalArgumentException for any other target. It
 * takes the target's place in the parent at the same index, with the same layout params, and
 * places nothing when there is no parent. It then installs every Builder callback and shows the
 * default callback only when one is set.
 */
public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir();
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public LoadService register(Object target) {
        return register(target, null, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        ViewGroup parent;
        View oldContent;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            parent = activity.findViewById(android.R.id.content);
            oldContent = parent.getChildAt(0);
        } else if (target instanceof View) {
            oldContent = (View) target;
            context = oldContent.getContext();
            parent = oldContent.getParent() instanceof ViewGroup ? (ViewGroup) oldContent.getParent() : null;
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        int index = 0;
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(oldContent);
            parent.removeView(oldContent);
        }
        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        if (parent != null) {
            if (oldLayoutParams != null) parent.addView(loadLayout, index, oldLayoutParams);
            else parent.addView(loadLayout, index);
        }
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));
        for (Callback callback : builder.getCallbacks()) {
            loadLayout.setupCallback(callback);
        }
        LoadService<T> loadService = new LoadService<>(convertor, loadLayout);
        if (builder.getDefaultCallback() != null) loadService.showCallback(builder.getDefaultCallback());
        return loadService;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        public void commit() {
            getDefault().setBuilder(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
