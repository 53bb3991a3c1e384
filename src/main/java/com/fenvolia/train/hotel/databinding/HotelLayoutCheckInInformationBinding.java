/*
 * Gives typed access to the views of the check-in information layout through fifteen public final
 * fields, each set once in the protected constructor and never reassigned. Callers get an instance
 * from the static factories. The bind pair wraps a view that is already inflated, and the inflate
 * trio builds the tree from R.layout.hotel_layout_check_in_information. Each short factory fills
 * in DataBindingUtil's default component and forwards to a deprecated overload that takes it
 * explicitly. That overload hands off to ViewDataBinding and casts the result back to this
 * abstract type, so the object returned is a subclass instance whose constructor supplies the
 * views.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.hotel.R;

public abstract class HotelLayoutCheckInInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clRoomNum;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as a TextView, not an EditText, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView etTime;

  /**
   * Two separate RecyclerViews are held: ryRoomNum and ryRoomNumber come from different view ids
   * and are not interchangeable.
   */
  @NonNull
  public final RecyclerView ryRoomNum;

  @NonNull
  public final RecyclerView ryRoomNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvRoomNumDes;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleRoom;

  /**
   * Unlike the other fields, this is the layout's top-level view: the subclass fills it from slot
   * 0 of its bindings array rather than by id.
   */
  @NonNull
  public final ConstraintLayout includeInInformation;

  protected HotelLayoutCheckInInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hotelCheckInTitle, ConstraintLayout hotelClPhone,
      ConstraintLayout hotelClRoomNum, ConstraintLayout hotelClTime, EditText hotelEtPhone,
      TextView hotelEtTime, RecyclerView hotelRyRoomNum, RecyclerView hotelRyRoomNumber,
      TextView hotelTvPhone, TextView hotelTvRoomNum, TextView hotelTvRoomNumDes,
      TextView hotelTvState, TextView hotelTvTime, TextView hotelTvTitleRoom,
      ConstraintLayout includeInInformation) {
    // The superclass must be initialized first; _localFieldCount is the number of observable
    // fields the binding tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInTitle = hotelCheckInTitle;
    this.clPhone = hotelClPhone;
    this.clRoomNum = hotelClRoomNum;
    this.clTime = hotelClTime;
    this.etPhone = hotelEtPhone;
    this.etTime = hotelEtTime;
    this.ryRoomNum = hotelRyRoomNum;
    this.ryRoomNumber = hotelRyRoomNumber;
    this.tvPhone = hotelTvPhone;
    this.tvRoomNum = hotelTvRoomNum;
    this.tvRoomNumDes = hotelTvRoomNumDes;
    this.tvState = hotelTvState;
    this.tvTime = hotelTvTime;
    this.tvTitleRoom = hotelTvTitleRoom;
    this.includeInInformation = includeInInformation;
  }

  public static HotelLayoutCheckInInformationBinding bindView(@NonNull View view) {
    // Looks up the default component so callers need not pass one; if none has been set it is
    // null, which the overload accepts.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bindView(View)}
   */
  @Deprecated
  public static HotelLayoutCheckInInformationBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind chooses the binding by the given layout id, here always this layout,
    // and the result is cast back to this type.
    return (HotelLayoutCheckInInformationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hotel_layout_check_in_information);
  }

  @NonNull
  public static HotelLayoutCheckInInformationBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see inflateViewWithComponent for what that implies.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelLayoutCheckInInformationBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach the inflater unchanged: true adds the new tree to root, false
    // uses root only for layout parameters.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateViewWithRoot(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutCheckInInformationBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HotelLayoutCheckInInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_check_in_information, root, attachToRoot, bindingComponent);
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateView(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutCheckInInformationBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null root with attach false returns the inflated tree unattached, so the caller must add
    // it to a parent itself.
    return (HotelLayoutCheckInInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_check_in_information, null, false, bindingComponent);
  }
}
