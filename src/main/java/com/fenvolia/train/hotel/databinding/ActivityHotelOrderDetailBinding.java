/*
 * Declares the typed view references for the hotel order detail layout, along with the static
 * entry points that inflate that layout or bind a view already inflated from it. Each field is
 * final and is set once by the protected constructor, from the view array that a concrete subclass
 * builds. Two of the fields hold the bindings of included layouts instead of views. The inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass the layout id to the ViewDataBinding helpers.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityHotelOrderDetailBinding extends ViewDataBinding {
  /**
   * bottomView and bottomDivider are different views: in the subclass they come from the ids
   * bottomView and bottom_view.
   */
  @NonNull
  public final LinearLayout bottomView;

  /**
   * Declared as a plain View, not a layout, so only View methods apply without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout callHotel;

  @NonNull
  public final ConstraintLayout checkInformation;

  @NonNull
  public final ConstraintLayout clHotelDes;

  @NonNull
  public final TextView hotelAddress;

  @NonNull
  public final TextView hotelBottomConfirm;

  @NonNull
  public final TextView hotelBottomInvoice;

  @NonNull
  public final TextView hotelBottomOrderCancel;

  @NonNull
  public final TextView hotelBottomPay;

  @NonNull
  public final ConstraintLayout hotelGiftBag;

  @NonNull
  public final TextView hotelGiftDetail;

  /**
   * Only the RecyclerView is referenced here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView hotelGiftRy;

  @NonNull
  public final TextView hotelGiftTitle;

  @NonNull
  public final TextView hotelHandleDes;

  @NonNull
  public final ImageView hotelImgGift;

  /**
   * Holds the binding of the included hotel_item_detail layout, not a view; that layout's views
   * are reached through this object.
   */
  @NonNull
  public final HotelItemDetailBinding hotelItemDetail;

  @NonNull
  public final ConstraintLayout hotelMessage;

  @NonNull
  public final TextView hotelOrderPayDetail;

  @NonNull
  public final TextView hotelOrderRule;

  /**
   * In the subclass's mapping, this container is the view that hosts the hotel_item_detail
   * include.
   */
  @NonNull
  public final ConstraintLayout hotelPriceType;

  @NonNull
  public final TextView hotelReadMsg;

  @NonNull
  public final ImageView hotelRoomIcon;

  @NonNull
  public final TextView hotelRoomMsg;

  @NonNull
  public final ConstraintLayout hotelRules;

  @NonNull
  public final ConstraintLayout hotelStateTop;

  @NonNull
  public final TextView hotelTvDes;

  @NonNull
  public final TextView hotelTvRuleTitle;

  /**
   * Declared with Material's ShapeableImageView type, so shape appearance calls are available on
   * it without a cast.
   */
  @NonNull
  public final ShapeableImageView ivHotelImage;

  @NonNull
  public final TextView ivLocation;

  @NonNull
  public final LinearLayout llHotelDesc;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout orderMessage;

  /**
   * Binding of the included public_toolbar layout, whose layout id lives in the commonres module's
   * R class rather than this module's.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvAgainGoTo;

  @NonNull
  public final TextView tvBreakfastQuantity;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCheckInName;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelOrder;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final TextView tvHotelInfo;

  @NonNull
  public final TextView tvHotelItemName;

  @NonNull
  public final TextView tvHotelTitle;

  @NonNull
  public final TextView tvHotelTypeDesc;

  @NonNull
  public final TextView tvHotelTypeName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoCancel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderTitleTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomInfoNameAndCount;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Every argument is stored as given, with no null check, so the caller must pass the views in
   * exactly this parameter order. _localFieldCount is forwarded to ViewDataBinding as the number
   * of observed fields; the subclass sets it to 2, one for each included binding.
   */
  protected ActivityHotelOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, View bottomDivider, LinearLayout callHotel,
      ConstraintLayout checkInformation, ConstraintLayout clHotelDes, TextView hotelAddress,
      TextView hotelBottomConfirm, TextView hotelBottomInvoice, TextView hotelBottomOrderCancel,
      TextView hotelBottomPay, ConstraintLayout hotelGiftBag, TextView hotelGiftDetail,
      RecyclerView hotelGiftRy, TextView hotelGiftTitle, TextView hotelHandleDes,
      ImageView hotelImgGift, HotelItemDetailBinding hotelItemDetail,
      ConstraintLayout hotelMessage, TextView hotelOrderPayDetail, TextView hotelOrderRule,
      ConstraintLayout hotelPriceType, TextView hotelReadMsg, ImageView hotelRoomIcon,
      TextView hotelRoomMsg, ConstraintLayout hotelRules, ConstraintLayout hotelStateTop,
      TextView hotelTvDes, TextView hotelTvRuleTitle, ShapeableImageView ivHotelImage,
      TextView ivLocation, LinearLayout llHotelDesc, NestedScrollView nestedScrollView,
      ConstraintLayout orderMessage, PublicToolbarBinding publicToolbar, TextView tvAgainGoTo,
      TextView tvBreakfastQuantity, TextView tvCallPhone, TextView tvCheckInName,
      TextView tvCheckInTime, TextView tvCopy, TextView tvDelOrder, TextView tvGoTo,
      TextView tvHotelInfo, TextView tvHotelItemName, TextView tvHotelTitle,
      TextView tvHotelTypeDesc, TextView tvHotelTypeName, TextView tvInfo, TextView tvNoCancel,
      TextView tvOrderNo, TextView tvOrderPay, TextView tvOrderPayTime, TextView tvOrderTime,
      TextView tvOrderTitle, TextView tvOrderTitleTime, TextView tvPrice,
      TextView tvRoomInfoNameAndCount, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.bottomDivider = bottomDivider;
    this.callHotel = callHotel;
    this.checkInformation = checkInformation;
    this.clHotelDes = clHotelDes;
    this.hotelAddress = hotelAddress;
    this.hotelBottomConfirm = hotelBottomConfirm;
    this.hotelBottomInvoice = hotelBottomInvoice;
    this.hotelBottomOrderCancel = hotelBottomOrderCancel;
    this.hotelBottomPay = hotelBottomPay;
    this.hotelGiftBag = hotelGiftBag;
    this.hotelGiftDetail = hotelGiftDetail;
    this.hotelGiftRy = hotelGiftRy;
    this.hotelGiftTitle = hotelGiftTitle;
    this.hotelHandleDes = hotelHandleDes;
    this.hotelImgGift = hotelImgGift;
    this.hotelItemDetail = hotelItemDetail;
    this.hotelMessage = hotelMessage;
    this.hotelOrderPayDetail = hotelOrderPayDetail;
    this.hotelOrderRule = hotelOrderRule;
    this.hotelPriceType = hotelPriceType;
    this.hotelReadMsg = hotelReadMsg;
    this.hotelRoomIcon = hotelRoomIcon;
    this.hotelRoomMsg = hotelRoomMsg;
    this.hotelRules = hotelRules;
    this.hotelStateTop = hotelStateTop;
    this.hotelTvDes = hotelTvDes;
    this.hotelTvRuleTitle = hotelTvRuleTitle;
    this.ivHotelImage = ivHotelImage;
    this.ivLocation = ivLocation;
    this.llHotelDesc = llHotelDesc;
    this.nestedScrollView = nestedScrollView;
    this.orderMessage = orderMessage;
    this.publicToolbar = publicToolbar;
    this.tvAgainGoTo = tvAgainGoTo;
    this.tvBreakfastQuantity = tvBreakfastQuantity;
    this.tvCallPhone = tvCallPhone;
    this.tvCheckInName = tvCheckInName;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCopy = tvCopy;
    this.tvDelOrder = tvDelOrder;
    this.tvGoTo = tvGoTo;
    this.tvHotelInfo = tvHotelInfo;
    this.tvHotelItemName = tvHotelItemName;
    this.tvHotelTitle = tvHotelTitle;
    this.tvHotelTypeDesc = tvHotelTypeDesc;
    this.tvHotelTypeName = tvHotelTypeName;
    this.tvInfo = tvInfo;
    this.tvNoCancel = tvNoCancel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderTitleTime = tvOrderTitleTime;
    this.tvPrice = tvPrice;
    this.tvRoomInfoNameAndCount = tvRoomInfoNameAndCount;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Equivalent to inflate(inflater, null, false): both reach inflateInternal with no parent and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout root's layout parameters, so the
    // caller must supply them when adding the view to a container.
    return ViewDataBinding.<ActivityHotelOrderDetailBinding>inflateInternal(inflater, R.layout.activity_hotel_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; a non-null root also
    // supplies layout parameters even when the layout is not attached.
    return ViewDataBinding.<ActivityHotelOrderDetailBinding>inflateInternal(inflater, R.layout.activity_hotel_order_detail, root, attachToRoot, component);
  }

  public static ActivityHotelOrderDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding helper is told which layout id to expect, and its result is cast to this
    // type.
    return (ActivityHotelOrderDetailBinding)bind(component, view, R.layout.activity_hotel_order_detail);
  }
}
