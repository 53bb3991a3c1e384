/*
 * Exposes the views of the unused-coupon fragment layout: a confirm TextView, a line View, a
 * RecyclerView and a SmartRefreshLayout. Their field names differ from their layout ids. Static
 * inflate and bind overloads create or attach the binding for
 * R.layout.hotel_coupon_no_used_fragment, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.hotel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HotelCouponNoUsedFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rlCpNoUsed and srlNoUsed are layout ids, but they are stored as recyclerView and
   * refreshLayout, so code that uses this binding must use the field names.
   */
  protected HotelCouponNoUsedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirm, View line, RecyclerView rlCpNoUsed,
      SmartRefreshLayout srlNoUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.line = line;
    this.recyclerView = rlCpNoUsed;
    this.refreshLayout = srlNoUsed;
  }

  @NonNull
  public static HotelCouponNoUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelCouponNoUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelCouponNoUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotelCouponNoUsedFragmentBinding>inflateInternal(inflater, R.layout.hotel_coupon_no_used_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotelCouponNoUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false gives a detached view, so no parent layout
    // params are applied to its root.
    return ViewDataBinding.<HotelCouponNoUsedFragmentBinding>inflateInternal(inflater, R.layout.hotel_coupon_no_used_fragment, null, false, component);
  }

  public static HotelCouponNoUsedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelCouponNoUsedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the layout id passed here selects which binding
    // is created for it.
    return (HotelCouponNoUsedFragmentBinding)bind(component, view, R.layout.hotel_coupon_no_used_fragment);
  }
}
