/*
 * Declares the abstract binding for the ticket_activity_change_info layout and exposes each bound
 * view as a public final field, including the nested toolbar binding. A concrete subclass fills
 * these fields through the protected constructor. Every inflate overload ends in inflateInternal
 * with that layout id, and both bind overloads end in the base bind. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.ticket.R;

public abstract class TicketActivityChangeInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmChange;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final LinearLayout llOnlineChooseSeat;

  @NonNull
  public final View placeholder;

  /**
   * Holds the child binding of the included toolbar layout rather than a plain view, so its own
   * fields are reached through it.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvChooseSeat;

  @NonNull
  public final TextView tvEndHours;

  @NonNull
  public final TextView tvEndMonth;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvSeatChooseNum;

  @NonNull
  public final TextView tvStartHours;

  @NonNull
  public final TextView tvStartMonth;

  @NonNull
  public final TextView tvStartStation;

  /**
   * Typed as ImageView, so only image setters apply despite the tv prefix.
   */
  @NonNull
  public final ImageView tvTimeTable;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * The parameter order fixes how a subclass must pass its views. btnConfirChange is stored in
   * btnConfirmChange and clBg in clBackground. _localFieldCount tells the base class how many
   * observable children to track.
   */
  protected TicketActivityChangeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirChange, ConstraintLayout clBg,
      LinearLayout llOnlineChooseSeat, View placeholder, PublicToolbarBinding publicToolbar,
      RecyclerView recyclerView, RecyclerView rvChooseSeat, TextView tvEndHours, TextView tvEndMonth,
      TextView tvEndStation, TextView tvSeatChooseNum, TextView tvStartHours, TextView tvStartMonth,
      TextView tvStartStation, ImageView tvTimeTable, TextView tvTrainNumber, TextView tvUsedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmChange = btnConfirChange;
    this.clBackground = clBg;
    this.llOnlineChooseSeat = llOnlineChooseSeat;
    this.placeholder = placeholder;
    this.publicToolbar = publicToolbar;
    this.recyclerView = recyclerView;
    this.rvChooseSeat = rvChooseSeat;
    this.tvEndHours = tvEndHours;
    this.tvEndMonth = tvEndMonth;
    this.tvEndStation = tvEndStation;
    this.tvSeatChooseNum = tvSeatChooseNum;
    this.tvStartHours = tvStartHours;
    this.tvStartMonth = tvStartMonth;
    this.tvStartStation = tvStartStation;
    this.tvTimeTable = tvTimeTable;
    this.tvTrainNumber = tvTrainNumber;
    this.tvUsedTime = tvUsedTime;
  }

  @NonNull
  public static TicketActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, delegating through the component-taking overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_activity_change_info and returns its binding. When attachToRoot is true and
    // root is given, the layout is added to root.
    return ViewDataBinding.<TicketActivityChangeInfoBinding>inflateInternal(inflater, R.layout.ticket_activity_change_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<TicketActivityChangeInfoBinding>inflateInternal(inflater, R.layout.ticket_activity_change_info, null, false, component);
  }

  public static TicketActivityChangeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityChangeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from ticket_activity_change_info, because the base bind is
    // given that layout id and its result is cast to this type.
    return (TicketActivityChangeInfoBinding)bind(component, view, R.layout.ticket_activity_change_info);
  }
}
