/*
 * Declares the typed binding for coupon_expired_fragment, exposing a RecyclerView and the
 * SmartRefreshLayout around it. Static inflate methods create views and binding together through
 * the default binding component. bind wraps a view already inflated from this layout.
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
 * Binding for layout coupon_expired_fragment: one field per view of that layout the code uses.
 */
public abstract class CouponExpiredFragmentBinding extends ViewDataBinding {
  /**
   * The RecyclerView with id rl_coupon_expired; its adapter is not set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlCouponExpired;

  /**
   * A SmartRefreshLayout; refresh and load-more callbacks are attached by the code using this
   * binding.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllCouponExpired;

  /**
   * Both fields are final and set only here, in the subclass's slot order.
   */
  protected CouponExpiredFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rlCouponExpired, com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllCouponExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCouponExpired = rlCouponExpired;
    this.srlAllCouponExpired = srlAllCouponExpired;
  }

  @NonNull
  public static CouponExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.coupon_expired_fragment and returns the binding, which is
    // cast to this type.
    return (CouponExpiredFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_expired_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must carry the tag layout/coupon_expired_fragment_0, or DataBinderMapperImpl throws.
   */
  public static CouponExpiredFragmentBinding bind(@NonNull View view) {
    return (CouponExpiredFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupon_expired_fragment);
  }
}
