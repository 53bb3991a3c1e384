/*
 * Gives typed access to the views of hotel_item_device: a ConstraintLayout, a RecyclerView and a
 * text view. Each static method passes R.layout.hotel_item_device to ViewDataBinding, which builds
 * the binding registered for that id and returns it cast to this type. That binding's constructor
 * stores the views it found. Overloads that take no component supply DataBindingUtil's default one
 * and forward.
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
 * Typed holder for hotel_item_device.
 */
public abstract class HotelItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFacility;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; whoever fills the
   * list must provide them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFacility;

  @NonNull
  public final android.widget.TextView tvFacilityMore;

  /**
   * Stores the views passed in by the binding built for this layout; nothing is searched for here.
   */
  protected HotelItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clFacility, androidx.recyclerview.widget.RecyclerView rvFacility, android.widget.TextView tvFacilityMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFacility = clFacility;
    this.rvFacility = rvFacility;
    this.tvFacilityMore = tvFacilityMore;
  }

  @NonNull
  public static HotelItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelItemDeviceBinding)inflateInternal(inflater, R.layout.hotel_item_device, null, false, component);
  }

  /**
   * Passing a container as root applies its layout parameters to the inflated view; with
   * attachToRoot true, the view is also added to it at once.
   */
  @NonNull
  public static HotelItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelItemDeviceBinding)inflateInternal(inflater, R.layout.hotel_item_device, root, attachToRoot, component);
  }

  public static HotelItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelItemDeviceBinding)bind(component, view, R.layout.hotel_item_device);
  }
}
