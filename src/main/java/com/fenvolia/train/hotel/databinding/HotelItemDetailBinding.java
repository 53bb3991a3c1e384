/*
 * Gives typed access to the three views of the hotel_item_detail layout: a ConstraintLayout and
 * two text views. Static inflate and bind calls pass R.layout.hotel_item_detail to
 * ViewDataBinding, which builds the binding registered for that id and returns it cast to this
 * type. That binding's constructor stores the views it found in final fields. Forms without a
 * component argument use DataBindingUtil's default component.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

/**
 * Typed holder for hotel_item_detail.
 */
public abstract class HotelItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPaymentDesc;

  @NonNull
  public final android.widget.TextView tvPaymentDesc;

  @NonNull
  public final android.widget.TextView tvGoWallet;

  /**
   * Views arrive already located in the inflated tree; this constructor only stores them and looks
   * nothing up.
   */
  protected HotelItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clPaymentDesc, android.widget.TextView tvPaymentDesc, android.widget.TextView tvGoWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPaymentDesc = clPaymentDesc;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvGoWallet = tvGoWallet;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static HotelItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelItemDetailBinding)inflateInternal(inflater, R.layout.hotel_item_detail, null, false, component);
  }

  @NonNull
  public static HotelItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelItemDetailBinding)inflateInternal(inflater, R.layout.hotel_item_detail, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from hotel_item_detail; which binding class is built comes from the
   * layout id, not from the view's type.
   */
  public static HotelItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelItemDetailBinding)bind(component, view, R.layout.hotel_item_detail);
  }
}
