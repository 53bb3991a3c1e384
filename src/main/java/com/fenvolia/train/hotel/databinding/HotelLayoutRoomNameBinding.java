/*
 * Gives typed access to the ten views of hotel_layout_room_name: eight TextViews, one
 * ConstraintLayout and one ImageView, which callers set directly. The static inflate overloads
 * inflate R.layout.hotel_layout_room_name, and bind wraps a root view that is already inflated.
 * Both go through the ViewDataBinding base, which builds the concrete binding for that layout id
 * and returns it cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, so only those two forms call
 * the base.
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
 * Typed holder for hotel_layout_room_name.
 */
public abstract class HotelLayoutRoomNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hotelLayoutRoomNameTv;

  @NonNull
  public final android.widget.TextView hotelRoomType;

  @NonNull
  public final android.widget.TextView inDate;

  @NonNull
  public final android.widget.TextView inDateWeek;

  @NonNull
  public final android.widget.TextView dayCount;

  @NonNull
  public final android.widget.TextView outDate;

  @NonNull
  public final android.widget.TextView outDateWeek;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hotelRoomNameCancelType;

  @NonNull
  public final android.widget.ImageView cancelTypeImg;

  @NonNull
  public final android.widget.TextView cancelTypeContent;

  /**
   * The parameters arrive in the same order as slots 1 to 10 that the subclass reads, and each is
   * stored in the final field of the same name.
   */
  protected HotelLayoutRoomNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hotelLayoutRoomNameTv, android.widget.TextView hotelRoomType, android.widget.TextView inDate, android.widget.TextView inDateWeek, android.widget.TextView dayCount, android.widget.TextView outDate, android.widget.TextView outDateWeek, androidx.constraintlayout.widget.ConstraintLayout hotelRoomNameCancelType, android.widget.ImageView cancelTypeImg, android.widget.TextView cancelTypeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelLayoutRoomNameTv = hotelLayoutRoomNameTv;
    this.hotelRoomType = hotelRoomType;
    this.inDate = inDate;
    this.inDateWeek = inDateWeek;
    this.dayCount = dayCount;
    this.outDate = outDate;
    this.outDateWeek = outDateWeek;
    this.hotelRoomNameCancelType = hotelRoomNameCancelType;
    this.cancelTypeImg = cancelTypeImg;
    this.cancelTypeContent = cancelTypeContent;
  }

  @NonNull
  public static HotelLayoutRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelLayoutRoomNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root detached; use the overload with a parent when the root's layout params must
    // come from that parent.
    return (HotelLayoutRoomNameBinding)inflateInternal(inflater, R.layout.hotel_layout_room_name, null, false, component);
  }

  @NonNull
  public static HotelLayoutRoomNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelLayoutRoomNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form; the layout id tells the base which
    // binding class to build.
    return (HotelLayoutRoomNameBinding)inflateInternal(inflater, R.layout.hotel_layout_room_name, root, attachToRoot, component);
  }

  public static HotelLayoutRoomNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelLayoutRoomNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelLayoutRoomNameBinding)bind(component, view, R.layout.hotel_layout_room_name);
  }
}
