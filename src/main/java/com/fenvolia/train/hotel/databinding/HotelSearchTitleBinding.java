/*
 * Gives typed access to the seven views of hotel_search_title: two ImageViews, four TextViews and
 * a ConstraintLayout. The static inflate overloads inflate R.layout.hotel_search_title, and bind
 * wraps a root view that is already inflated. Every path reaches the ViewDataBinding base, which
 * builds the concrete binding for that layout id and returns it cast to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which
 * are the only ones that call the base.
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
 * Typed holder for hotel_search_title.
 */
public abstract class HotelSearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHotelSearchBack;

  @NonNull
  public final android.widget.TextView tvHotelSearchCity;

  @NonNull
  public final android.widget.TextView tvHotelSearchCheckIn;

  @NonNull
  public final android.widget.TextView tvHotelSearchCheckOut;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHotelSearchKeyword;

  @NonNull
  public final android.widget.TextView tvHotelSearchKeyword;

  @NonNull
  public final android.widget.ImageView ivHotelSearchClear;

  /**
   * The seven views arrive in the order of slots 1 to 7 read by the subclass and are stored once
   * in final fields.
   */
  protected HotelSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHotelSearchBack, android.widget.TextView tvHotelSearchCity, android.widget.TextView tvHotelSearchCheckIn, android.widget.TextView tvHotelSearchCheckOut, androidx.constraintlayout.widget.ConstraintLayout clHotelSearchKeyword, android.widget.TextView tvHotelSearchKeyword, android.widget.ImageView ivHotelSearchClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotelSearchBack = ivHotelSearchBack;
    this.tvHotelSearchCity = tvHotelSearchCity;
    this.tvHotelSearchCheckIn = tvHotelSearchCheckIn;
    this.tvHotelSearchCheckOut = tvHotelSearchCheckOut;
    this.clHotelSearchKeyword = clHotelSearchKeyword;
    this.tvHotelSearchKeyword = tvHotelSearchKeyword;
    this.ivHotelSearchClear = ivHotelSearchClear;
  }

  @NonNull
  public static HotelSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, without layout params
    // generated from a parent.
    return (HotelSearchTitleBinding)inflateInternal(inflater, R.layout.hotel_search_title, null, false, component);
  }

  @NonNull
  public static HotelSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent, and the returned
    // binding still refers to this layout's views.
    return (HotelSearchTitleBinding)inflateInternal(inflater, R.layout.hotel_search_title, root, attachToRoot, component);
  }

  public static HotelSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; view must be the root of hotel_search_title.
    return (HotelSearchTitleBinding)bind(component, view, R.layout.hotel_search_title);
  }
}
