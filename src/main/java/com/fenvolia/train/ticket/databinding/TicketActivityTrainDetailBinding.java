/*
 * Exposes the views of the ticket_activity_train_detail layout as typed fields, each assigned once
 * in the constructor and never reassigned. The static inflate and bind methods are the ways in.
 * The plain overloads pass DataBindingUtil's default component to the deprecated ones, which ask
 * ViewDataBinding to inflate the layout or attach to a view that already exists. The class holds
 * no rebind logic of its own; TicketActivityTrainDetailBindingImpl fills in the slots and drives
 * the rebind pass.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenvolia.train.commonres.widget.view.TicketSelectedView;
import com.fenvolia.train.ticket.R;
import com.lihang.ShadowLayout;

public abstract class TicketActivityTrainDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Holds the binding object of an included layout, not a View, so its views are reached through
   * its own fields or getRoot().
   */
  @NonNull
  public final IncludeStudentBinding clStudentTicket;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final View headBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShadowLayout mShadowLayout;

  /**
   * Binding of the shared toolbar layout from the commonres module, reached the same way as the
   * other included bindings.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * Included header binding whose root is the tvTestHeader ConstraintLayout of
   * TicketDetailsHeaderBinding.
   */
  @NonNull
  public final TicketDetailsHeaderBinding ticketDetailsHeader;

  @NonNull
  public final TicketSelectedView ticketSelectedView;

  @NonNull
  public final TextView tvEndHours;

  @NonNull
  public final TextView tvEndMonth;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvStartHours;

  @NonNull
  public final TextView tvStartMonth;

  @NonNull
  public final TextView tvStartStation;

  /**
   * Declared as an ImageView despite its prefix, so code that treats it as a TextView fails to
   * compile.
   */
  @NonNull
  public final ImageView tvTimeTable;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * _localFieldCount sets how many observed fields the base class tracks; the Impl passes 3, one
   * per included binding. The view arguments must arrive in this exact order because the Impl
   * fills them by position from its slot array.
   */
  protected TicketActivityTrainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, IncludeStudentBinding clStudentTicket, RecyclerView detailRecyclerView,
      View headBg, LinearLayout llContent, ShadowLayout mShadowLayout,
      PublicToolbarBinding publicToolbar, TicketDetailsHeaderBinding ticketDetailsHeader,
      TicketSelectedView ticketSelectedView, TextView tvEndHours, TextView tvEndMonth,
      TextView tvEndStation, TextView tvStartHours, TextView tvStartMonth,
      TextView tvStartStation, ImageView tvTimeTable, TextView tvTrainNumber, TextView tvUsedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clStudentTicket = clStudentTicket;
    this.detailRecyclerView = detailRecyclerView;
    this.headBg = headBg;
    this.llContent = llContent;
    this.mShadowLayout = mShadowLayout;
    this.publicToolbar = publicToolbar;
    this.ticketDetailsHeader = ticketDetailsHeader;
    this.ticketSelectedView = ticketSelectedView;
    this.tvEndHours = tvEndHours;
    this.tvEndMonth = tvEndMonth;
    this.tvEndStation = tvEndStation;
    this.tvStartHours = tvStartHours;
    this.tvStartMonth = tvStartMonth;
    this.tvStartStation = tvStartStation;
    this.tvTimeTable = tvTimeTable;
    this.tvTrainNumber = tvTrainNumber;
    this.tvUsedTime = tvUsedTime;
  }

  @NonNull
  public static TicketActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns null when no default component has been set, and inflation still
    // works with a null component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated view detached, so the
    // caller must add it to a window or container, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<TicketActivityTrainDetailBinding>inflateInternal(inflater, R.layout.ticket_activity_train_detail, null, false, component);
  }

  @NonNull
  public static TicketActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketActivityTrainDetailBinding>inflateInternal(inflater, R.layout.ticket_activity_train_detail, root, attachToRoot, component);
  }

  public static TicketActivityTrainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityTrainDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view tree that was inflated from ticket_activity_train_detail and casts the
    // result to this type.
    return (TicketActivityTrainDetailBinding)bind(component, view, R.layout.ticket_activity_train_detail);
  }
}
