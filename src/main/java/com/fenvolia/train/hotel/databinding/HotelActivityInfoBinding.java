/*
 * Binds the hotel_activity_info layout: final references to its banners, room list, price texts,
 * radio tabs and scroll view, plus the bindings of six included layouts, are set once in the
 * constructor. Static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the hotel_activity_info layout id. DataBindingUtil's default component
 * is used when the caller supplies none.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;
import com.youth.banner.Banner;

public abstract class HotelActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerInfo;

  @NonNull
  public final Banner bannerMainImg;

  @NonNull
  public final RadioButton hotelDevice;

  /**
   * Fields typed as ...Binding hold the bindings of included layouts, not views, so their inner
   * views are reached through these objects.
   */
  @NonNull
  public final HotelItemDateBinding hotelItemDate;

  @NonNull
  public final HotelItemInfoTitleBinding hotelItemInfoTitle;

  @NonNull
  public final RadioButton hotelOrder;

  @NonNull
  public final RadioButton hotelPolicy;

  /**
   * hotelRadioGroup holds the three RadioButtons above, which are also exposed as separate fields
   * for direct access.
   */
  @NonNull
  public final RadioGroup hotelRadioGroup;

  @NonNull
  public final HotelItemDeviceBinding includeDevice;

  @NonNull
  public final HotelItemNearbyHotelBinding includeNearbyHotel;

  @NonNull
  public final HotelItemPolicyBinding itemPolicy;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TextView tvIndicator;

  /**
   * The parameters follow the alphabetical order of their names, not the layout order. The
   * subclass casts each one from its slot in the mapped array, and passes 6 as _localFieldCount,
   * one for each included binding.
   */
  protected HotelActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerInfo, Banner bannerMainImg, RadioButton hotelDevice,
      HotelItemDateBinding hotelItemDate, HotelItemInfoTitleBinding hotelItemInfoTitle,
      RadioButton hotelOrder, RadioButton hotelPolicy, RadioGroup hotelRadioGroup,
      HotelItemDeviceBinding includeDevice, HotelItemNearbyHotelBinding includeNearbyHotel,
      HotelItemPolicyBinding itemPolicy, NestedScrollView mNestedScrollView, TextView priceInfo,
      TextView priceTip, PublicToolbarBinding publicToolbar, RecyclerView rvRoomList,
      TextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInfo = bannerInfo;
    this.bannerMainImg = bannerMainImg;
    this.hotelDevice = hotelDevice;
    this.hotelItemDate = hotelItemDate;
    this.hotelItemInfoTitle = hotelItemInfoTitle;
    this.hotelOrder = hotelOrder;
    this.hotelPolicy = hotelPolicy;
    this.hotelRadioGroup = hotelRadioGroup;
    this.includeDevice = includeDevice;
    this.includeNearbyHotel = includeNearbyHotel;
    this.itemPolicy = itemPolicy;
    // The parameter named mNestedScrollView, which matches the view id, is stored as
    // nestedScrollView. Callers use the field name.
    this.nestedScrollView = mNestedScrollView;
    this.priceInfo = priceInfo;
    this.priceTip = priceTip;
    this.publicToolbar = publicToolbar;
    this.rvRoomList = rvRoomList;
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  public static HotelActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and attachToRoot false,
    // so the result has no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, LayoutInflater uses it to build the layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. The library picks the concrete binding for
    // R.layout.hotel_activity_info and returns it typed as this class.
    return ViewDataBinding.<HotelActivityInfoBinding>inflateInternal(inflater, R.layout.hotel_activity_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotelActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotelActivityInfoBinding>inflateInternal(inflater, R.layout.hotel_activity_info, null, false, component);
  }

  public static HotelActivityInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hotel_activity_info layout for the cast to hold.
    return (HotelActivityInfoBinding)bind(component, view, R.layout.hotel_activity_info);
  }
}
