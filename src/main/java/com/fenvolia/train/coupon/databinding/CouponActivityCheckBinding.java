/*
 * Declares the typed binding for coupon_activity_check, exposing its two TextViews for the check
 * button and message, a price TextView, a MagicIndicator and a ViewPager. Static inflate methods
 * create the view tree and binding together through the default binding component. bind wraps a
 * view that was already inflated from this layout.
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
 * Binding for layout coupon_activity_check: one field per view of that layout the code uses.
 */
public abstract class CouponActivityCheckBinding extends ViewDataBinding {
  /**
   * A TextView with id btn_check_coupon, so text and click calls on it need no cast.
   */
  @NonNull
  public final android.widget.TextView btnCheckCoupon;

  /**
   * The indicator with id magic_coupon_check, paired in the layout with vpCouponCheck.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicCouponCheck;

  @NonNull
  public final android.widget.TextView tvCouponCheckMsg;

  @NonNull
  public final android.widget.TextView tvCouponCheckPrice;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpCouponCheck;

  /**
   * Each field is final and assigned only here. The subclass passes the views in slot order 1 to
   * 5.
   */
  protected CouponActivityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCheckCoupon, net.lucode.hackware.magicindicator.MagicIndicator magicCouponCheck, android.widget.TextView tvCouponCheckMsg, android.widget.TextView tvCouponCheckPrice, androidx.viewpager.widget.ViewPager vpCouponCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckCoupon = btnCheckCoupon;
    this.magicCouponCheck = magicCouponCheck;
    this.tvCouponCheckMsg = tvCouponCheckMsg;
    this.tvCouponCheckPrice = tvCouponCheckPrice;
    this.vpCouponCheck = vpCouponCheck;
  }

  @NonNull
  public static CouponActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActivityCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.coupon_activity_check and returns its binding, which is
    // cast to this type.
    return (CouponActivityCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_activity_check, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag must be layout/coupon_activity_check_0, or DataBinderMapperImpl throws.
   */
  public static CouponActivityCheckBinding bind(@NonNull View view) {
    return (CouponActivityCheckBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupon_activity_check);
  }
}
