/*
 * Typed handle for view_stub_cancel, exposing the ShadowLayout container and the cancel TextView.
 * Inflate overloads without a component fill in DataBindingUtil's default and delegate to the
 * component overloads. Those call ViewDataBinding.inflateInternal with R.layout.view_stub_cancel.
 * bind wraps an already inflated view. The two view fields are set only through the protected
 * constructor, which ViewStubCancelBindingImpl calls with the views it located.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;
import com.lihang.ShadowLayout;

public abstract class ViewStubCancelBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout cancelLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * Stores each view once; the fields are final, so a binding keeps the same views for its whole
   * life.
   */
  protected ViewStubCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout cancelLayout, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.cancelText = cancelText;
  }

  @NonNull
  public static ViewStubCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStubCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStubCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStubCancelBinding>inflateInternal(inflater, R.layout.view_stub_cancel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStubCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewStubCancelBinding>inflateInternal(inflater, R.layout.view_stub_cancel, null, false, component);
  }

  public static ViewStubCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or made for view under the cancel layout id.
    return (ViewStubCancelBinding)bind(component, view, R.layout.view_stub_cancel);
  }
}
