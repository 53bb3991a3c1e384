/*
 * Gives typed access to the two text views of hotel_item_expense_details. The static inflate and
 * bind methods pass that layout id to ViewDataBinding, which builds the matching binding and
 * returns it cast to this type. That binding's constructor stores the two views. Forms without a
 * component argument use DataBindingUtil's default.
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
 * Typed holder for hotel_item_expense_details.
 */
public abstract class HotelItemExpenseDetailsBinding extends ViewDataBinding {
  /**
   * In the layout this view's id is tv_expense_item_date; the field carries the camel-case form of
   * that id.
   */
  @NonNull
  public final android.widget.TextView tvExpenseItemDate;

  @NonNull
  public final android.widget.TextView tvExpenseDetailsPay;

  /**
   * Keeps the views it is given; the subclass passes zero for _localFieldCount, so no fields are
   * observed.
   */
  protected HotelItemExpenseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvExpenseItemDate, android.widget.TextView tvExpenseDetailsPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpenseItemDate = tvExpenseItemDate;
    this.tvExpenseDetailsPay = tvExpenseDetailsPay;
  }

  @NonNull
  public static HotelItemExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelItemExpenseDetailsBinding)inflateInternal(inflater, R.layout.hotel_item_expense_details, null, false, component);
  }

  @NonNull
  public static HotelItemExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated tree is added to that root; the return value
    // is still this binding, not the root.
    return (HotelItemExpenseDetailsBinding)inflateInternal(inflater, R.layout.hotel_item_expense_details, root, attachToRoot, component);
  }

  public static HotelItemExpenseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemExpenseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelItemExpenseDetailsBinding)bind(component, view, R.layout.hotel_item_expense_details);
  }
}
