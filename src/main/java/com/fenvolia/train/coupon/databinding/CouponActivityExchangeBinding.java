/*
 * Declares the typed binding for coupon_activity_exchange, exposing its EditText, button TextView,
 * two LinearLayout sections, failure and success TextViews and a RecyclerView. Static inflate
 * methods create the views and binding together through the default binding component. bind wraps
 * an already inflated view of this layout.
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
 * Binding for layout coupon_activity_exchange: one field per view of that layout the code uses.
 */
public abstract class CouponActivityExchangeBinding extends ViewDataBinding {
  /**
   * The EditText with id et_coupon_exchange.
   */
  @NonNull
  public final android.widget.EditText etCouponExchange;

  @NonNull
  public final android.widget.TextView exchangeButton;

  /**
   * exchangeContainer and exchangeSuccessLayout are both LinearLayouts. Showing one and hiding the
   * other is up to the screen code, not this binding.
   */
  @NonNull
  public final android.widget.LinearLayout exchangeContainer;

  @NonNull
  public final android.widget.TextView exchangeFailText;

  @NonNull
  public final android.widget.TextView exchangeSuccessDesc;

  @NonNull
  public final android.widget.LinearLayout exchangeSuccessLayout;

  /**
   * The RecyclerView with id ry_coupon_exchange; no adapter is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ryCouponExchange;

  /**
   * The parameter order must match the slot order 1 to 7 that the subclass casts from bindings[].
   */
  protected CouponActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCouponExchange, android.widget.TextView exchangeButton, android.widget.LinearLayout exchangeContainer, android.widget.TextView exchangeFailText, android.widget.TextView exchangeSuccessDesc, android.widget.LinearLayout exchangeSuccessLayout, androidx.recyclerview.widget.RecyclerView ryCouponExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCouponExchange = etCouponExchange;
    this.exchangeButton = exchangeButton;
    this.exchangeContainer = exchangeContainer;
    this.exchangeFailText = exchangeFailText;
    this.exchangeSuccessDesc = exchangeSuccessDesc;
    this.exchangeSuccessLayout = exchangeSuccessLayout;
    this.ryCouponExchange = ryCouponExchange;
  }

  @NonNull
  public static CouponActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.coupon_activity_exchange through the default component,
    // and the result is cast down to this type.
    return (CouponActivityExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_activity_exchange, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root's tag must be layout/coupon_activity_exchange_0; a missing or different tag makes
   * DataBinderMapperImpl throw.
   */
  public static CouponActivityExchangeBinding bind(@NonNull View view) {
    return (CouponActivityExchangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.coupon_activity_exchange);
  }
}
