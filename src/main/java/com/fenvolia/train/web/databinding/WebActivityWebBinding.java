/*
 * Exposes the views of layout web_activity_web as typed fields: the included toolbar as its own
 * binding, a progress bar, a status-bar spacer view and a BridgeWebView. The static inflate and
 * bind methods are the ways to obtain one. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Those in turn
 * reach ViewDataBinding.inflateInternal or bind with R.layout.web_activity_web, and the generated
 * subclass supplies the fields.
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
 * Binding for R.layout.web_activity_web: includeToolbar, progressBarWeb, statusBarView, webview.
 */
public abstract class WebActivityWebBinding extends ViewDataBinding {
  /**
   * A child binding of the commonres public_toolbar layout, not a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding includeToolbar;

  @NonNull
  public final android.widget.ProgressBar progressBarWeb;

  /**
   * Typed as a plain View, so only View methods such as setting layout params or visibility are
   * available on it.
   */
  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final com.github.lzyzsd.jsbridge.BridgeWebView webview;

  /**
   * The subclass passes the objects it cast from its mapped slots, including the already built
   * toolbar binding; _localFieldCount is the number of observed fields.
   */
  protected WebActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenvolia.train.commonres.databinding.PublicToolbarBinding includeToolbar,
      android.widget.ProgressBar progressBarWeb,
      android.view.View statusBarView,
      com.github.lzyzsd.jsbridge.BridgeWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.progressBarWeb = progressBarWeb;
    this.statusBarView = statusBarView;
    this.webview = webview;
  }

  @NonNull
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.web_activity_web and returns the binding that the mapper builds for it
    // with the given component.
    return ViewDataBinding.<WebActivityWebBinding>inflateInternal(inflater, R.layout.web_activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: delegates to the component overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach, so the returned root is not attached to any container.
    return ViewDataBinding.<WebActivityWebBinding>inflateInternal(inflater, R.layout.web_activity_web, null, false, component);
  }

  public static WebActivityWebBinding bind(@NonNull View view) {
    // Goes through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be a root inflated from web_activity_web, because the binding is chosen from
    // this layout id and the root's tag.
    return (WebActivityWebBinding)bind(component, view, R.layout.web_activity_web);
  }
}
