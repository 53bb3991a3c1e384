/*
 * Binds the hotel_activity_information layout: final references to its views are set once in the
 * constructor. These are the hotel title, address, phone and call texts, a location area with a
 * map label, policy and device lists with their tips, a constraint Group, three radio tabs in a
 * RadioGroup, a scroll view and the included toolbar binding. The toolbar is the only nested
 * binding, and every other field is a plain view. Static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

public abstract class HotelActivityInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final View backViewSecondary;

  @NonNull
  public final TextView callHotel;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * shows or hides those views together.
   */
  @NonNull
  public final Group deviceGroup;

  @NonNull
  public final RadioButton hotelDevice;

  /**
   * The device list and the policy list below are separate RecyclerViews, and each needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView hotelDeviceList;

  @NonNull
  public final TextView hotelDeviceTip;

  @NonNull
  public final RadioButton hotelOrder;

  @NonNull
  public final RadioButton hotelPolicy;

  @NonNull
  public final RecyclerView hotelPolicyList;

  @NonNull
  public final TextView hotelPolicyTip;

  @NonNull
  public final RadioGroup hotelRadioGroup;

  @NonNull
  public final TextView hotelTip;

  @NonNull
  public final TextView hotelTitle;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView phone;

  /**
   * The only binding-typed field, so its views are reached through it rather than directly from
   * this class.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvMap;

  /**
   * The parameters are in alphabetical order of their names. _localFieldCount is passed unchanged
   * to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected HotelActivityInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, View backView, View backViewSecondary,
      TextView callHotel, Group deviceGroup, RadioButton hotelDevice, RecyclerView hotelDeviceList,
      TextView hotelDeviceTip, RadioButton hotelOrder, RadioButton hotelPolicy,
      RecyclerView hotelPolicyList, TextView hotelPolicyTip, RadioGroup hotelRadioGroup,
      TextView hotelTip, TextView hotelTitle, TextView info, ImageView ivLocation, View line,
      ConstraintLayout locationLayout, NestedScrollView mNestedScrollView, TextView phone,
      PublicToolbarBinding publicToolbar, TextView tvMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.backView = backView;
    this.backViewSecondary = backViewSecondary;
    this.callHotel = callHotel;
    this.deviceGroup = deviceGroup;
    this.hotelDevice = hotelDevice;
    this.hotelDeviceList = hotelDeviceList;
    this.hotelDeviceTip = hotelDeviceTip;
    this.hotelOrder = hotelOrder;
    this.hotelPolicy = hotelPolicy;
    this.hotelPolicyList = hotelPolicyList;
    this.hotelPolicyTip = hotelPolicyTip;
    this.hotelRadioGroup = hotelRadioGroup;
    this.hotelTip = hotelTip;
    this.hotelTitle = hotelTitle;
    this.info = info;
    this.ivLocation = ivLocation;
    this.line = line;
    this.locationLayout = locationLayout;
    // The parameter mNestedScrollView is stored as nestedScrollView, so callers use the field
    // name.
    this.nestedScrollView = mNestedScrollView;
    this.phone = phone;
    this.publicToolbar = publicToolbar;
    this.tvMap = tvMap;
  }

  @NonNull
  public static HotelActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and attachToRoot false,
    // so the returned views have no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, LayoutInflater takes its layout params from it even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call. The library resolves the concrete binding for
    // R.layout.hotel_activity_information and returns it typed as this class.
    return ViewDataBinding.<HotelActivityInformationBinding>inflateInternal(inflater, R.layout.hotel_activity_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotelActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotelActivityInformationBinding>inflateInternal(inflater, R.layout.hotel_activity_information, null, false, component);
  }

  public static HotelActivityInformationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must be the
    // root of a hotel_activity_information layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelActivityInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is of this type.
    return (HotelActivityInformationBinding)bind(component, view, R.layout.hotel_activity_information);
  }
}
