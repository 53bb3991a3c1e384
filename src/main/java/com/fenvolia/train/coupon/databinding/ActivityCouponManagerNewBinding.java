/*
 * Declares the typed binding for activity_coupon_manager_new, exposing its FrameLayout as
 * flFragment. Two static inflate methods build the view tree and the binding together through the
 * default binding component. bind attaches a binding to a view already inflated from that layout.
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
 * Binding for layout activity_coupon_manager_new: one field per view of that layout the code uses.
 */
public abstract class ActivityCouponManagerNewBinding extends ViewDataBinding {
  /**
   * The view with id fl_fragment, set once in the constructor and never null afterwards.
   */
  @NonNull
  public final android.widget.FrameLayout flFragment;

  protected ActivityCouponManagerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
  }

  @NonNull
  public static ActivityCouponManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ActivityCouponManagerNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_manager_new, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must carry the tag layout/activity_coupon_manager_new_0, because DataBinderMapperImpl
   * throws on a missing or different tag.
   */
  public static ActivityCouponManagerNewBinding bind(@NonNull View view) {
    return (ActivityCouponManagerNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_coupon_manager_new);
  }
}
