/*
 * Abstract binding for activity_hotel_place_order. It exposes two text views, one LinearLayout and
 * eight nested bindings for included sections such as the toolbar, room name, invoice, pay bottom
 * bar and cash-back item. The constructor only stores what the subclass passes in. The static
 * factories all inflate or bind that one layout id, using the default binding component unless
 * another is given. Callers reach the included sections' own views through the nested binding
 * fields.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicCashBackItemBinding;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

public abstract class ActivityHotelPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final HotelLayoutPayBottomBinding hotelLayoutPayBottom;

  @NonNull
  public final HotelLayoutRoomNameBinding hotelLayoutRoomName;

  @NonNull
  public final HotelLayoutSvipBinding hotelLayoutSvip;

  @NonNull
  public final TextView hotelTvReserve;

  /**
   * The cash-back and toolbar bindings come from the shared commonres module; the rest come from
   * this hotel module.
   */
  @NonNull
  public final PublicCashBackItemBinding includeCashBackItem;

  @NonNull
  public final HotelLayoutCheckInInformationBinding includeInInformation;

  @NonNull
  public final HotelLayoutInvoiceBinding includeInvoice;

  @NonNull
  public final HotelLayoutMustReadBinding includeMustRead;

  /**
   * Assigned from the constructor parameter llHotelInfo, so the field and parameter names differ
   * but refer to the same view.
   */
  @NonNull
  public final LinearLayout hotelInfoLayout;

  @NonNull
  public final TextView preventionDesc;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array. Swapping two
   * of the same type, such as the two TextViews, would still compile but would wire the wrong
   * views.
   */
  protected ActivityHotelPlaceOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HotelLayoutPayBottomBinding hotelLayoutPayBottom,
      HotelLayoutRoomNameBinding hotelLayoutRoomName, HotelLayoutSvipBinding hotelLayoutSvip,
      TextView hotelTvReserve, PublicCashBackItemBinding includeCashBackItem,
      HotelLayoutCheckInInformationBinding includeInInformation,
      HotelLayoutInvoiceBinding includeInvoice, HotelLayoutMustReadBinding includeMustRead,
      LinearLayout llHotelInfo, TextView preventionDesc, PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelLayoutPayBottom = hotelLayoutPayBottom;
    this.hotelLayoutRoomName = hotelLayoutRoomName;
    this.hotelLayoutSvip = hotelLayoutSvip;
    this.hotelTvReserve = hotelTvReserve;
    this.includeCashBackItem = includeCashBackItem;
    this.includeInInformation = includeInInformation;
    this.includeInvoice = includeInvoice;
    this.includeMustRead = includeMustRead;
    this.hotelInfoLayout = llHotelInfo;
    this.preventionDesc = preventionDesc;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static ActivityHotelPlaceOrderBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelPlaceOrderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotelPlaceOrderBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelPlaceOrderBinding inflateViewWithComponent(
    @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attach false, the caller receives the detached root through the binding
    // and adds it itself.
    return ViewDataBinding.<ActivityHotelPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_hotel_place_order, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHotelPlaceOrderBinding inflateViewWithComponent(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_hotel_place_order, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityHotelPlaceOrderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this layout id from the given view. The cast assumes the view
    // was inflated from activity_hotel_place_order.
    return (ActivityHotelPlaceOrderBinding)bind(component, view, R.layout.activity_hotel_place_order);
  }
}
