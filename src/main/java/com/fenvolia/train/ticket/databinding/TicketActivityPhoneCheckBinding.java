/*
 * Typed binding for ticket_activity_phone_check. It holds the included toolbar's binding, a
 * RecyclerView and two TextViews. The inflate overloads fill in the default component and inflate
 * the layout through ViewDataBinding.inflateInternal; the bind overloads attach to an existing
 * view instead. Both paths end in TicketActivityPhoneCheckBindingImpl, whose constructor passes
 * the four views to the protected constructor here.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.ticket.R;

/**
 * Binding for R.layout.ticket_activity_phone_check: the toolbar, the passengers' check list
 * (rvPhoneCheck), the check-again button (tvCheckAgain) and the refresh countdown line (tvRefresh).
 */
public abstract class TicketActivityPhoneCheckBinding extends ViewDataBinding {

  /**
   * This is the nested binding of the included public_toolbar layout, not a view; its root view
   * comes from its getRoot().
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvPhoneCheck;

  @NonNull
  public final android.widget.TextView tvCheckAgain;

  @NonNull
  public final android.widget.TextView tvRefresh;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1 so that changes in
   * the toolbar binding reach it.
   */
  protected TicketActivityPhoneCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PublicToolbarBinding publicToolbar, RecyclerView rvPhoneCheck, android.widget.TextView tvCheckAgain,
      android.widget.TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.rvPhoneCheck = rvPhoneCheck;
    this.tvCheckAgain = tvCheckAgain;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static TicketActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the layout is added under root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads lead here or to the detached variant below.
    return ViewDataBinding.<TicketActivityPhoneCheckBinding>inflateInternal(inflater, R.layout.ticket_activity_phone_check, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<TicketActivityPhoneCheckBinding>inflateInternal(inflater, R.layout.ticket_activity_phone_check, null, false, component);
  }

  public static TicketActivityPhoneCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityPhoneCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a ticket_activity_phone_check layout.
    return (TicketActivityPhoneCheckBinding)bind(component, view, R.layout.ticket_activity_phone_check);
  }
}
