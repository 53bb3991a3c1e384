/*
 * Gives typed access to the three views of hotel_item_nearby_hotel: a title TextView, a second
 * TextView and a RecyclerView. Callers either inflate the layout with one of the static inflate
 * overloads or wrap an already inflated root with bind. Every path ends in the ViewDataBinding
 * base, which builds the concrete binding registered for R.layout.hotel_item_nearby_hotel and
 * returns it cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
 * Typed holder for hotel_item_nearby_hotel.
 */
public abstract class HotelItemNearbyHotelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNearbyTitle;

  @NonNull
  public final android.widget.TextView tvNearbyMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNearby;

  /**
   * The subclass finds the views and passes them in; the fields are final, so they stay fixed for
   * the life of the binding.
   */
  protected HotelItemNearbyHotelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvNearbyTitle, android.widget.TextView tvNearbyMore, androidx.recyclerview.widget.RecyclerView rvNearby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNearbyTitle = tvNearbyTitle;
    this.tvNearbyMore = tvNearbyMore;
    this.rvNearby = rvNearby;
  }

  @NonNull
  public static HotelItemNearbyHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemNearbyHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and no parent layout params
    // are applied to it.
    return (HotelItemNearbyHotelBinding)inflateInternal(inflater, R.layout.hotel_item_nearby_hotel, null, false, component);
  }

  @NonNull
  public static HotelItemNearbyHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemNearbyHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelItemNearbyHotelBinding)inflateInternal(inflater, R.layout.hotel_item_nearby_hotel, root, attachToRoot, component);
  }

  public static HotelItemNearbyHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemNearbyHotelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base builds for view.
    return (HotelItemNearbyHotelBinding)bind(component, view, R.layout.hotel_item_nearby_hotel);
  }
}
