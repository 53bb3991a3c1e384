/*
 * Typed handle for view_stub_order_num, exposing the order number TextView and its ShadowLayout
 * container. Overloads without a component use DataBindingUtil's default and delegate. The
 * component overloads call ViewDataBinding.inflateInternal with R.layout.view_stub_order_num, and
 * bind wraps an already inflated view. The protected constructor takes the TextView before the
 * layout, and ViewStubOrderNumBindingImpl must pass them in that order.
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

public abstract class ViewStubOrderNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final ShadowLayout orderNumLayout;

  /**
   * The text comes first and the container second, the reverse of their array slots in the
   * subclass; both are kept in final fields.
   */
  protected ViewStubOrderNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNumText, ShadowLayout orderNumLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNumText = orderNumText;
    this.orderNumLayout = orderNumLayout;
  }

  @NonNull
  public static ViewStubOrderNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, so the view is inflated without a parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStubOrderNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStubOrderNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStubOrderNumBinding>inflateInternal(inflater, R.layout.view_stub_order_num, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStubOrderNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewStubOrderNumBinding>inflateInternal(inflater, R.layout.view_stub_order_num, null, false, component);
  }

  public static ViewStubOrderNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubOrderNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view under the order-number layout id.
    return (ViewStubOrderNumBinding)bind(component, view, R.layout.view_stub_order_num);
  }
}
