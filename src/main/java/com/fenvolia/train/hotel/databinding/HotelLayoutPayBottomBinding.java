/*
 * Holds typed references to the nine views of the payment bottom bar, assigned once in the
 * protected constructor and read directly through public final fields. Instances come from the
 * static factories: bindView for an existing view, and inflateView or inflateViewWithRoot for a
 * new tree from R.layout.hotel_layout_pay_bottom. Each short factory adds DataBindingUtil's
 * default component and delegates to a deprecated overload. That overload calls ViewDataBinding
 * and casts the result back to this type.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public abstract class HotelLayoutPayBottomBinding extends ViewDataBinding {
  /**
   * An inner container looked up by id, distinct from layoutPayBottom, which is the top-level
   * view.
   */
  @NonNull
  public final ConstraintLayout clPayBottom;

  /**
   * The subclass fills this from slot 0 of its bindings array rather than by id.
   */
  @NonNull
  public final ConstraintLayout layoutPayBottom;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payPriceGo;

  @NonNull
  public final TextView paySure;

  @NonNull
  public final TextView payTvStateGo;

  @NonNull
  public final TextView payTvTitle;

  @NonNull
  public final TextView payTvType;

  @NonNull
  public final TextView tvExpenseDetailsPay;

  protected HotelLayoutPayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPayBottom, ConstraintLayout hotelLayoutPayBottom, TextView hotelPayPrice,
      TextView hotelPayPriceGo, TextView hotelPaySure, TextView hotelPayTvStateGo,
      TextView hotelPayTvTitle, TextView hotelPayTvType, TextView tvExpenseDetailsPay) {
    // The base must be initialized with the component, root and tracked field count before the
    // field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPayBottom = clPayBottom;
    this.layoutPayBottom = hotelLayoutPayBottom;
    this.payPrice = hotelPayPrice;
    this.payPriceGo = hotelPayPriceGo;
    this.paySure = hotelPaySure;
    this.payTvStateGo = hotelPayTvStateGo;
    this.payTvTitle = hotelPayTvTitle;
    this.payTvType = hotelPayTvType;
    this.tvExpenseDetailsPay = tvExpenseDetailsPay;
  }

  public static HotelLayoutPayBottomBinding bindView(@NonNull View view) {
    // Supplies the default component, possibly null, to the overload below.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bindView(View)}
   */
  @Deprecated
  public static HotelLayoutPayBottomBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HotelLayoutPayBottomBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hotel_layout_pay_bottom);
  }

  @NonNull
  public static HotelLayoutPayBottomBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelLayoutPayBottomBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater unchanged: true attaches the new tree to root,
    // false uses root only for layout parameters.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateViewWithRoot(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutPayBottomBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HotelLayoutPayBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_pay_bottom, root, attachToRoot, bindingComponent);
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateView(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutPayBottomBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null root and no attach, the returned tree is detached and the caller must add it to
    // a parent.
    return (HotelLayoutPayBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_pay_bottom, null, false, bindingComponent);
  }
}
