/*
 * Gives typed access to the views of the hotel_item_date layout: start and end dates with their
 * weekdays, a day count and four check boxes. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which builds the binding object registered for that layout and returns it
 * cast to this type. That object passes the views it found to the protected constructor, which
 * stores them. Overloads without a component fill in DataBindingUtil's default one and forward to
 * the overloads that take one.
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
 * Typed holder for hotel_item_date.
 */
public abstract class HotelItemDateBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it points at the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDate;

  @NonNull
  public final android.widget.TextView tvStartDate;

  @NonNull
  public final android.widget.TextView tvStartWeek;

  @NonNull
  public final android.widget.TextView tvDayCount;

  @NonNull
  public final android.widget.TextView tvEndDate;

  @NonNull
  public final android.widget.TextView tvEndWeek;

  @NonNull
  public final android.widget.CheckBox freeCancel;

  @NonNull
  public final android.widget.CheckBox byBreakFirst;

  @NonNull
  public final android.widget.CheckBox isConfirmation;

  @NonNull
  public final android.widget.CheckBox arrivePay;

  /**
   * The views arrive already found; _localFieldCount goes to the base class, which uses it to size
   * its tracking of observable fields.
   */
  protected HotelItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clDate, android.widget.TextView tvStartDate, android.widget.TextView tvStartWeek, android.widget.TextView tvDayCount, android.widget.TextView tvEndDate, android.widget.TextView tvEndWeek, android.widget.CheckBox freeCancel, android.widget.CheckBox byBreakFirst, android.widget.CheckBox isConfirmation, android.widget.CheckBox arrivePay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.tvStartDate = tvStartDate;
    this.tvStartWeek = tvStartWeek;
    this.tvDayCount = tvDayCount;
    this.tvEndDate = tvEndDate;
    this.tvEndWeek = tvEndWeek;
    this.freeCancel = freeCancel;
    this.byBreakFirst = byBreakFirst;
    this.isConfirmation = isConfirmation;
    this.arrivePay = arrivePay;
  }

  @NonNull
  public static HotelItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelItemDateBinding)inflateInternal(inflater, R.layout.hotel_item_date, null, false, component);
  }

  /**
   * Passing the parent lets its layout parameters apply to the inflated root, while attachToRoot
   * false leaves adding the view to the caller, as list adapters need.
   */
  @NonNull
  public static HotelItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelItemDateBinding)inflateInternal(inflater, R.layout.hotel_item_date, root, attachToRoot, component);
  }

  public static HotelItemDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component first, then the view and the layout id that decide which
    // binding is built.
    return (HotelItemDateBinding)bind(component, view, R.layout.hotel_item_date);
  }
}
