/*
 * Holds typed references to the views of the include_order_detail layout: a shadow container with
 * a detail text, a check box, total-fee texts, a divider and a RecyclerView. The static factories
 * inflate the layout or bind an existing root view of it. The overloads without a component pass
 * the default data binding component through to the ones that take one, and those call
 * ViewDataBinding's inflate and bind helpers.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.ticket.R;
import com.lihang.ShadowLayout;

/**
 * The final view fields are assigned once, in the constructor, by the generated subclass.
 */
public abstract class IncludeOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox robPaidCheck;

  @NonNull
  public final ConstraintLayout orderDetailLayout;

  @NonNull
  public final View line1View;

  @NonNull
  public final TextView orderTotalFeeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final ShadowLayout orderDetailShadowLayout;

  /**
   * Each view argument is stored in its field. The ShadowLayout root comes last, as
   * orderDetailShadowLayout.
   */
  protected IncludeOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRobPaidCheck, ConstraintLayout clOrderDetail, View line1, TextView orderTotalFee,
      RecyclerView recyclerView, TextView tvDetail, TextView tvTotalAmount,
      ShadowLayout vsbOrderDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.robPaidCheck = cbRobPaidCheck;
    this.orderDetailLayout = clOrderDetail;
    this.line1View = line1;
    this.orderTotalFeeText = orderTotalFee;
    this.recyclerView = recyclerView;
    this.detailText = tvDetail;
    this.totalAmountText = tvTotalAmount;
    this.orderDetailShadowLayout = vsbOrderDetail;
  }

  @NonNull
  public static IncludeOrderDetailBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a view
    // hierarchy.
    return inflateFromWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderDetailBinding inflateFromRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflateFromRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOrderDetailBinding inflateFromRootWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Data binding inflates the layout and creates the binding class registered for its layout ID.
    return ViewDataBinding.<IncludeOrderDetailBinding>inflateInternal(inflater, R.layout.include_order_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeOrderDetailBinding inflateFromWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderDetailBinding>inflateInternal(inflater, R.layout.include_order_detail, null, false, component);
  }

  /**
   * The view passed in must be the root of an include_order_detail layout.
   */
  public static IncludeOrderDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on data binding returning the binding class registered for this layout.
    return (IncludeOrderDetailBinding)bind(component, view, R.layout.include_order_detail);
  }
}
