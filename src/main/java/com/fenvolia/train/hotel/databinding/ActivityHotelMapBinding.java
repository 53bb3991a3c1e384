/*
 * Typed handle to the hotel map layout's views: two ImageViews, a Baidu MapView, an appcompat
 * Toolbar and a TextView, each held in a final non-null field. Instances come from the static
 * factories, whose short forms pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate or bind R.layout.activity_hotel_map and cast the result.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.fenvolia.train.hotel.R;

public abstract class ActivityHotelMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHotelMapBack;

  @NonNull
  public final ImageView ivHotelMapNavigation;

  @NonNull
  public final MapView mapHotel;

  /**
   * Here the toolbar is a plain Toolbar view rather than an included layout's binding, so it is
   * used directly.
   */
  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final TextView tvHotelMapTextStr;

  /**
   * The parameter order fixes the order in which a subclass must pass the mapped views.
   */
  protected ActivityHotelMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHotelMapBack, ImageView ivHotelMapNavigation, MapView mapHotel, Toolbar publicToolbar,
      TextView tvHotelMapTextStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotelMapBack = ivHotelMapBack;
    this.ivHotelMapNavigation = ivHotelMapNavigation;
    this.mapHotel = mapHotel;
    this.publicToolbar = publicToolbar;
    this.tvHotelMapTextStr = tvHotelMapTextStr;
  }

  @NonNull
  public static ActivityHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached; the caller adds
    // it to the view hierarchy.
    return (ActivityHotelMapBinding)inflateInternal(inflater, R.layout.activity_hotel_map, null, false, component);
  }

  @NonNull
  public static ActivityHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHotelMapBinding)inflateInternal(inflater, R.layout.activity_hotel_map, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated activity_hotel_map view tree instead of creating a new one.
   */
  public static ActivityHotelMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHotelMapBinding)bind(component, view, R.layout.activity_hotel_map);
  }
}
