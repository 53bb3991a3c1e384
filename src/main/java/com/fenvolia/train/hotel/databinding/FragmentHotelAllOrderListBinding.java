/*
 * Gives typed access to fragment_hotel_all_order_list, which holds a refresh layout and a list,
 * obtained by inflating the layout or by binding an existing view. The public overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Only the deprecated overloads call inflateInternal or bind, so every path ends in the
 * same code with the same layout id.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

/**
 * Typed holder for fragment_hotel_all_order_list.
 */
public abstract class FragmentHotelAllOrderListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Both fields are final and set only here; the subclass passes 0 as the local field count.
   */
  protected FragmentHotelAllOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHotelAllOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to the hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelAllOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // component may be null and is passed through unchanged.
    return (FragmentHotelAllOrderListBinding)inflateInternal(inflater, R.layout.fragment_hotel_all_order_list, null, false, component);
  }

  @NonNull
  public static FragmentHotelAllOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelAllOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHotelAllOrderListBinding)inflateInternal(inflater, R.layout.fragment_hotel_all_order_list, root, attachToRoot, component);
  }

  public static FragmentHotelAllOrderListBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_hotel_all_order_list and supplies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotelAllOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type for the caller.
    return (FragmentHotelAllOrderListBinding)bind(component, view, R.layout.fragment_hotel_all_order_list);
  }
}
