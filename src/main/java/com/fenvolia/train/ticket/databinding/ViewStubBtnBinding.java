/*
 * Typed handle for the view_stub_btn layout, exposing its confirm Button. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_stub_btn, and DataBindingUtil's
 * default component is filled in when none is given. bind instead wraps a view that has already
 * been inflated. ViewStubBtnBindingImpl supplies the Button through the protected constructor.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

public abstract class ViewStubBtnBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  protected ViewStubBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ViewStubBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStubBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged. With attachToRoot true, the inflated view is
    // added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStubBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStubBtnBinding>inflateInternal(inflater, R.layout.view_stub_btn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStubBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container's layout params are applied, so the caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.<ViewStubBtnBinding>inflateInternal(inflater, R.layout.view_stub_btn, null, false, component);
  }

  public static ViewStubBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the button layout id and casts it to this type.
    return (ViewStubBtnBinding)bind(component, view, R.layout.view_stub_btn);
  }
}
