/*
 * Declares the list and tip text views of coupons_available_fragment and the static calls that
 * inflate or bind that layout. Both inflate overloads end in inflateInternal with the default
 * binding component. The concrete subclass supplies the views, already cast, through the protected
 * constructor.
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
 * Binding for layout coupons_available_fragment: one field per view of that layout the code uses.
 */
public abstract class CouponsAvailableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlCpAvailable;

  @NonNull
  public final android.widget.TextView tipView;

  protected CouponsAvailableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rlCpAvailable, android.widget.TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCpAvailable = rlCpAvailable;
    this.tipView = tipView;
  }

  /**
   * Same as inflating with a null parent and attachToRoot false: the root is returned detached.
   */
  @NonNull
  public static CouponsAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (CouponsAvailableFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupons_available_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was inflated from coupons_available_fragment; the result is cast to this
   * type.
   */
  public static CouponsAvailableFragmentBinding bind(@NonNull View view) {
    return (CouponsAvailableFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupons_available_fragment);
  }
}
