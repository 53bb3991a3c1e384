/*
 * Exposes the hotel nearby layout as a RecyclerView plus the binding of its included public
 * toolbar, both final and non-null. The short inflate and bind forms pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or bind
 * R.layout.activity_hotel_nearby and cast the result.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

public abstract class ActivityHotelNearbyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotelNearbyList;

  /**
   * A binding, not a view: the toolbar's views are reached through it, and the subclass manages
   * its bind state.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * Fields are assigned only after super returns, so the base constructor cannot see them.
   */
  protected ActivityHotelNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotelNearbyList, PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelNearbyList = hotelNearbyList;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static ActivityHotelNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHotelNearbyBinding)inflateInternal(inflater, R.layout.activity_hotel_nearby, null, false, component);
  }

  @NonNull
  public static ActivityHotelNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHotelNearbyBinding)inflateInternal(inflater, R.layout.activity_hotel_nearby, root, attachToRoot, component);
  }

  public static ActivityHotelNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelNearbyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the component first, then the view and this layout's id.
    return (ActivityHotelNearbyBinding)bind(component, view, R.layout.activity_hotel_nearby);
  }
}
