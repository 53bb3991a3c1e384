/*
 * Declares the typed binding for coupon_activity_manager: a ViewPager, a MagicIndicator and the
 * binding of an included public_toolbar layout. Static inflate methods build views and binding
 * together through the default binding component. bind wraps a view already inflated from this
 * layout.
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
 * Binding for layout coupon_activity_manager: one field per view of that layout the code uses.
 */
public abstract class CouponActivityManagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager couponPager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * This is a whole nested binding for the included public_toolbar layout, not a single view. Its
   * own views are reached through this binding.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  /**
   * The parameters arrive in slot order 1 to 3, with slot 3 holding the included binding.
   */
  protected CouponActivityManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager couponPager, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponPager = couponPager;
    this.magicIndicator = magicIndicator;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static CouponActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActivityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.coupon_activity_manager and returns the binding, which is
    // cast to this type.
    return (CouponActivityManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_activity_manager, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root needs the tag layout/coupon_activity_manager_0, or DataBinderMapperImpl throws.
   */
  public static CouponActivityManagerBinding bind(@NonNull View view) {
    return (CouponActivityManagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupon_activity_manager);
  }
}
