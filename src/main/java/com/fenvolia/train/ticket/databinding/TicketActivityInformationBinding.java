/*
 * Declares the binding type for the ticket_activity_information layout, with one final reference
 * per bound view or included layout. Plain views such as text, inputs, lists, scroll and
 * ShadowLayout containers sit beside binding-typed fields for the toolbar, passenger header and
 * footer, bunk and night sections, coupons, cash-back and login blocks. The protected constructor
 * only stores what a subclass passes in. The static inflate and bind overloads supply the default
 * component and the layout id before handing off to ViewDataBinding.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

import com.fenvolia.train.commonres.databinding.PublicCashBackItemNoBinding;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding;
import com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding;
import com.fenvolia.train.ticket.R;
import com.lihang.ShadowLayout;

public abstract class TicketActivityInformationBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnBuy;

  /**
   * Like publicToolbar, this field and the other fields typed as a Binding class are separate
   * binding objects, not Views.
   */
  @NonNull
  public final PublicCashBackItemNoBinding cashView;

  @NonNull
  public final TicketInclude12306LoginBinding cl12306Content;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etInputPhone;

  /**
   * guideLine and line are plain View references, so only generic View methods apply to them.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ViewStubCouponsBinding includeCoupons;

  @NonNull
  public final View line;

  /**
   * Typed as a ConstraintLayout, so its children are placed by constraints.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * llBunk, llInput, llNight, llOnlineChooseSeat, mShadowLayout and slCl12306Content are all
   * ShadowLayout containers.
   */
  @NonNull
  public final ShadowLayout llBunk;

  @NonNull
  public final ShadowLayout llInput;

  @NonNull
  public final ShadowLayout llNight;

  @NonNull
  public final ShadowLayout llOnlineChooseSeat;

  /**
   * The only LinearLayout field in this binding.
   */
  @NonNull
  public final LinearLayout llPassenger;

  @NonNull
  public final TicketPassengerFooterBinding llPassengerFooter;

  @NonNull
  public final TicketPassengerHeaderBinding llPassengerHeader;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * rlService, rvChooseSeat and rvPassengerList are three separate RecyclerViews, and each needs
   * its own adapter to show rows.
   */
  @NonNull
  public final RecyclerView rlService;

  @NonNull
  public final RecyclerView rvChooseSeat;

  @NonNull
  public final RecyclerView rvPassengerList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout slCl12306Content;

  @NonNull
  public final TicketItemBunkBinding ticketItemBunk;

  @NonNull
  public final TicketNightBinding ticketNight;

  /**
   * Although the name starts with tv, this is a CheckBox, so it holds a checked state and can take
   * a change listener; tvTimeTable is likewise an ImageView.
   */
  @NonNull
  public final CheckBox tvChargeDetails;

  @NonNull
  public final TextView tvEndHours;

  @NonNull
  public final TextView tvEndMonth;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSeatChooseNum;

  @NonNull
  public final TextView tvSeatPrice;

  @NonNull
  public final TextView tvStartHours;

  @NonNull
  public final TextView tvStartMonth;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final ImageView tvTimeTable;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvUseTime;

  /**
   * After the three base arguments, the views come in alphabetical order of field name. A subclass
   * must keep exactly this order, because many arguments share a type and a swap would still
   * compile.
   */
  protected TicketActivityInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBuy, PublicCashBackItemNoBinding cashView,
      TicketInclude12306LoginBinding cl12306Content, ConstraintLayout clHeader,
      EditText etInputPhone, View guideLine, ViewStubCouponsBinding includeCoupons, View line,
      ConstraintLayout llBottom, ShadowLayout llBunk, ShadowLayout llInput, ShadowLayout llNight,
      ShadowLayout llOnlineChooseSeat, LinearLayout llPassenger,
      TicketPassengerFooterBinding llPassengerFooter,
      TicketPassengerHeaderBinding llPassengerHeader, ShadowLayout mShadowLayout,
      PublicToolbarBinding publicToolbar, RecyclerView rlService, RecyclerView rvChooseSeat,
      RecyclerView rvPassengerList, NestedScrollView scrollView, ShadowLayout slCl12306Content,
      TicketItemBunkBinding ticketItemBunk, TicketNightBinding ticketNight,
      CheckBox tvChargeDetails, TextView tvEndHours, TextView tvEndMonth, TextView tvEndStation,
      TextView tvFirst, TextView tvProtocol, TextView tvSeatChooseNum, TextView tvSeatPrice,
      TextView tvStartHours, TextView tvStartMonth, TextView tvStartStation, ImageView tvTimeTable,
      TextView tvTotalPrice, TextView tvTrainNumber, TextView tvUseTime) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.cashView = cashView;
    this.cl12306Content = cl12306Content;
    this.clHeader = clHeader;
    this.etInputPhone = etInputPhone;
    this.guideLine = guideLine;
    this.includeCoupons = includeCoupons;
    this.line = line;
    this.llBottom = llBottom;
    this.llBunk = llBunk;
    this.llInput = llInput;
    this.llNight = llNight;
    this.llOnlineChooseSeat = llOnlineChooseSeat;
    this.llPassenger = llPassenger;
    this.llPassengerFooter = llPassengerFooter;
    this.llPassengerHeader = llPassengerHeader;
    this.mShadowLayout = mShadowLayout;
    this.publicToolbar = publicToolbar;
    this.rlService = rlService;
    this.rvChooseSeat = rvChooseSeat;
    this.rvPassengerList = rvPassengerList;
    this.scrollView = scrollView;
    this.slCl12306Content = slCl12306Content;
    this.ticketItemBunk = ticketItemBunk;
    this.ticketNight = ticketNight;
    this.tvChargeDetails = tvChargeDetails;
    this.tvEndHours = tvEndHours;
    this.tvEndMonth = tvEndMonth;
    this.tvEndStation = tvEndStation;
    this.tvFirst = tvFirst;
    this.tvProtocol = tvProtocol;
    this.tvSeatChooseNum = tvSeatChooseNum;
    this.tvSeatPrice = tvSeatPrice;
    this.tvStartHours = tvStartHours;
    this.tvStartMonth = tvStartMonth;
    this.tvStartStation = tvStartStation;
    this.tvTimeTable = tvTimeTable;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTrainNumber = tvTrainNumber;
    this.tvUseTime = tvUseTime;
  }

  /**
   * Reaches the (inflater, component) overload, so the root view comes back detached, with no
   * parent.
   */
  @NonNull
  public static TicketActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view joins root only when attachToRoot is true; otherwise root just supplies layout
   * params.
   */
  @NonNull
  public static TicketActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static TicketActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketActivityInformationBinding>inflateInternal(inflater, R.layout.ticket_activity_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketActivityInformationBinding>inflateInternal(inflater, R.layout.ticket_activity_information, null, false, component);
  }

  /**
   * Binds a view already inflated from ticket_activity_information rather than creating a new one.
   */
  public static TicketActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TicketActivityInformationBinding)bind(component, view, R.layout.ticket_activity_information);
  }
}
