/*
 * Declares the two views of coupon_no_used_fragment that callers reach, and three ways to obtain
 * the binding: inflate a new tree with or without a parent, or bind a tree already inflated from
 * that layout. Each of these goes through the default binding component, and the concrete subclass
 * fills the final fields once, in its constructor.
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
 * Binding for layout coupon_no_used_fragment: one field per view of that layout the code uses.
 */
public abstract class CouponNoUsedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout noUsedRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlCpNoUsed;

  /**
   * Called by the concrete subclass with views already cast from its mapped array; a local field
   * count of 0 means no observable fields are tracked.
   */
  protected CouponNoUsedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout noUsedRefresh, androidx.recyclerview.widget.RecyclerView rlCpNoUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noUsedRefresh = noUsedRefresh;
    this.rlCpNoUsed = rlCpNoUsed;
  }

  @NonNull
  public static CouponNoUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponNoUsedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (CouponNoUsedFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_no_used_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CouponNoUsedFragmentBinding bind(@NonNull View view) {
    return (CouponNoUsedFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupon_no_used_fragment);
  }
}
