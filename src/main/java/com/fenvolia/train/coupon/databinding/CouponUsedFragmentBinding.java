/*
 * Declares the list and refresh views of coupon_used_fragment and the static ways to get a binding
 * for that layout. The inflate overloads create a new view tree; bind wraps one already inflated
 * from the layout. The cast in each works because the default component builds the concrete
 * subclass for this layout id.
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
 * Binding for layout coupon_used_fragment: one field per view of that layout the code uses.
 */
public abstract class CouponUsedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlCouponUsed;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllCouponUsed;

  /**
   * The subclass passes the views in the order it mapped them, list first and refresh layout
   * second; the fields are final and set only here.
   */
  protected CouponUsedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rlCouponUsed, com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllCouponUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCouponUsed = rlCouponUsed;
    this.srlAllCouponUsed = srlAllCouponUsed;
  }

  @NonNull
  public static CouponUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponUsedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (CouponUsedFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_used_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from coupon_used_fragment; the layout id tells the binding
   * machinery which binding class to build for it.
   */
  public static CouponUsedFragmentBinding bind(@NonNull View view) {
    return (CouponUsedFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupon_used_fragment);
  }
}
