/*
 * Holds typed references to the views of the include_bottom_to_pay layout, which shows a price
 * total, status texts, a charge-details check box and a buy button. The static factories either
 * inflate that layout or bind an existing view of it. The variants without a component pass the
 * default data binding component to the variants that take one, and those delegate to the
 * ViewDataBinding inflate and bind helpers.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/**
 * The concrete subclass fills these final fields from the view slots that data binding collects.
 */
public abstract class IncludeBottomToPayBinding extends ViewDataBinding {
  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView changeStatusText;

  @NonNull
  public final CheckBox chargeDetailsCheck;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView titleTipsText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final ConstraintLayout payLayout;

  /**
   * The _localFieldCount is the number of observable fields this binding tracks. The view
   * arguments are stored in the fields in order, and the root layout is stored last.
   */
  protected IncludeBottomToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy, TextView tvChangeStatus, CheckBox tvChargeDetails, TextView tvThree,
      TextView tvTitleTips, TextView tvTotalPrice, ConstraintLayout vsbToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = btnBuy;
    this.changeStatusText = tvChangeStatus;
    this.chargeDetailsCheck = tvChargeDetails;
    this.threeText = tvThree;
    this.titleTipsText = tvTitleTips;
    this.totalPriceText = tvTotalPrice;
    this.payLayout = vsbToPay;
  }

  @NonNull
  public static IncludeBottomToPayBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflateFromWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBottomToPayBinding inflateFromRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBottomToPayBinding inflateFromRootWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Data binding inflates the layout and builds the binding registered for it.
    return ViewDataBinding.<IncludeBottomToPayBinding>inflateInternal(inflater, R.layout.include_bottom_to_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeBottomToPayBinding inflateFromWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeBottomToPayBinding>inflateInternal(inflater, R.layout.include_bottom_to_pay, null, false, component);
  }

  /**
   * The view must be the root of an inflated include_bottom_to_pay layout.
   */
  public static IncludeBottomToPayBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBottomToPayBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on data binding returning the binding class registered for this layout ID.
    return (IncludeBottomToPayBinding)bind(component, view, R.layout.include_bottom_to_pay);
  }
}
