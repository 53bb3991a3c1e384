/*
 * Holds typed references to the page's toolbar include, refresh layout and list, and offers
 * inflate and bind entry points that all pass this layout's id to ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default one. bind goes through the module's
 * mapper, so the root view must carry the tag the mapper expects.
 */
package com.fenvolia.train.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of order_page_fragment.
 */
public abstract class OrderPageFragmentBinding extends ViewDataBinding {
  /**
   * A binding of its own, for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlOrderPage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderRy;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 1.
   */
  protected OrderPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar, com.scwang.smart.refresh.layout.SmartRefreshLayout srlOrderPage, androidx.recyclerview.widget.RecyclerView orderRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.srlOrderPage = srlOrderPage;
    this.orderRy = orderRy;
  }

  @NonNull
  public static OrderPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and its layout
    // parameters are not resolved against a container.
    return (OrderPageFragmentBinding)inflateInternal(inflater, com.fenvolia.train.order.R.layout.order_page_fragment, null, false, component);
  }

  @NonNull
  public static OrderPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderPageFragmentBinding)inflateInternal(inflater, com.fenvolia.train.order.R.layout.order_page_fragment, root, attachToRoot, component);
  }

  public static OrderPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws IllegalArgumentException from the mapper when the view's tag names another layout.
    return (OrderPageFragmentBinding)bind(component, view, com.fenvolia.train.order.R.layout.order_page_fragment);
  }
}
