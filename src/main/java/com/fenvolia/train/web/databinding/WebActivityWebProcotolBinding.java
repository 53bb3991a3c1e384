/*
 * Exposes layout web_activity_web_procotol as two typed fields, a progress bar and a
 * BridgeWebView. The static inflate and bind methods are how callers obtain an instance. The
 * overloads without a component hand DataBindingUtil's default component to the deprecated
 * overloads that take one. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.web_activity_web_procotol, and the generated subclass supplies the two views.
 */
package com.fenvolia.train.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.web.R;

/**
 * Binding for R.layout.web_activity_web_procotol: progressWeb, webView.
 */
public abstract class WebActivityWebProcotolBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressWeb;

  /**
   * The page's web view, with the BridgeWebView type the pages talk to the app through.
   */
  @NonNull
  public final com.github.lzyzsd.jsbridge.BridgeWebView webView;

  /**
   * The subclass passes the two views it cast from its mapped slots; _localFieldCount counts
   * observed fields, zero in that subclass.
   */
  protected WebActivityWebProcotolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressWeb,
      com.github.lzyzsd.jsbridge.BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressWeb = progressWeb;
    this.webView = webView;
  }

  @NonNull
  public static WebActivityWebProcotolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityWebProcotolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.web_activity_web_procotol and returns the binding that the mapper builds
    // for that layout id.
    return ViewDataBinding.<WebActivityWebProcotolBinding>inflateInternal(inflater, R.layout.web_activity_web_procotol, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityWebProcotolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityWebProcotolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root has no container.
    return ViewDataBinding.<WebActivityWebProcotolBinding>inflateInternal(inflater, R.layout.web_activity_web_procotol, null, false, component);
  }

  public static WebActivityWebProcotolBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityWebProcotolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be a root inflated from web_activity_web_procotol, because the binding class
    // is chosen from this layout id and that root's tag.
    return (WebActivityWebProcotolBinding)bind(component, view, R.layout.web_activity_web_procotol);
  }
}
