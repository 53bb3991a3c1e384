/*
 * Declares the single list view of coupons_available_no_fragment and the static calls that inflate
 * or bind that layout. Every path goes through the default binding component, and the concrete
 * subclass sets the field once from its mapped views.
 */
package com.fenvolia.train.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.coupon.R;

/**
 * Binding for layout coupons_available_no_fragment: one field per view of that layout the code uses.
 */
public abstract class CouponsAvailableNoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlCpAvailable;

  /**
   * The list arrives already cast by the subclass; a local field count of 0 means nothing is
   * observed.
   */
  protected CouponsAvailableNoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rlCpAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCpAvailable = rlCpAvailable;
  }

  @NonNull
  public static CouponsAvailableNoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsAvailableNoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent with attachToRoot false only supplies layout params; the returned root
    // stays detached.
    return (CouponsAvailableNoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupons_available_no_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CouponsAvailableNoFragmentBinding bind(@NonNull View view) {
    return (CouponsAvailableNoFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupons_available_no_fragment);
  }
}
