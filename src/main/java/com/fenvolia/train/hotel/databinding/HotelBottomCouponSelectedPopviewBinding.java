/*
 * Gives typed access to the two views of the coupon-selection bottom popup, a MagicIndicator and a
 * ViewPager. Static entry points either inflate R.layout.hotel_bottom_coupon_selected_popview or
 * attach to a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which do the work
 * through ViewDataBinding.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolia.train.hotel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HotelBottomCouponSelectedPopviewBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter names follow the layout ids, and the public fields use shorter names. A subclass
   * must pass the views in this order.
   */
  protected HotelBottomCouponSelectedPopviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicCouponListNotice, ViewPager viewPagerCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicCouponListNotice;
    this.viewPager = viewPagerCoupon;
  }

  @NonNull
  public static HotelBottomCouponSelectedPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelBottomCouponSelectedPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelBottomCouponSelectedPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotelBottomCouponSelectedPopviewBinding>inflateInternal(inflater, R.layout.hotel_bottom_coupon_selected_popview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotelBottomCouponSelectedPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and the caller must add it
    // to a container.
    return ViewDataBinding.<HotelBottomCouponSelectedPopviewBinding>inflateInternal(inflater, R.layout.hotel_bottom_coupon_selected_popview, null, false, component);
  }

  public static HotelBottomCouponSelectedPopviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelBottomCouponSelectedPopviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view.
    return (HotelBottomCouponSelectedPopviewBinding)bind(component, view, R.layout.hotel_bottom_coupon_selected_popview);
  }
}
