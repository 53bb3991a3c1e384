/*
 * Typed handle for view_stub_coupons, exposing the ShadowLayout container and two TextViews for
 * the coupon label and its message. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.view_stub_coupons; the overloads without a
 * component first fetch DataBindingUtil's default. bind wraps a view that already exists.
 * ViewStubCouponsBindingImpl passes the three views to the protected constructor, which fixes them
 * in final fields.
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

public abstract class ViewStubCouponsBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout couponsLayout;

  @NonNull
  public final TextView checkCouponsText;

  @NonNull
  public final TextView checkCouponsMessageText;

  /**
   * Parameter order is layout, label, message. A subclass must pass its views in this order, or
   * the fields will hold the wrong TextView.
   */
  protected ViewStubCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout couponsLayout, TextView checkCouponsText, TextView checkCouponsMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsLayout = couponsLayout;
    this.checkCouponsText = checkCouponsText;
    this.checkCouponsMessageText = checkCouponsMessageText;
  }

  @NonNull
  public static ViewStubCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStubCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through; when attachToRoot is true, the inflated root is added
    // to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStubCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStubCouponsBinding>inflateInternal(inflater, R.layout.view_stub_coupons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStubCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false, so the caller places the returned view itself.
    return ViewDataBinding.<ViewStubCouponsBinding>inflateInternal(inflater, R.layout.view_stub_coupons, null, false, component);
  }

  public static ViewStubCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the coupons layout id and casts it to this
    // type.
    return (ViewStubCouponsBinding)bind(component, view, R.layout.view_stub_coupons);
  }
}
