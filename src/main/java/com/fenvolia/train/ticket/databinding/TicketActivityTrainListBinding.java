/*
 * Exposes the views of the ticket_activity_train_list layout as typed fields: a header
 * ConstraintLayout, the shared toolbar binding, a TicketSelectedView, a SmartRefreshLayout, a
 * RecyclerView and a BottomLayout filter bar. Each field is assigned once in the constructor. The
 * static inflate and bind overloads pass DataBindingUtil's default component on to
 * ViewDataBinding, which inflates the layout or binds an existing view.
 * TicketActivityTrainListBindingImpl fills the fields from its slot array.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.commonres.widget.view.BottomLayout;
import com.fenvolia.train.commonres.widget.view.TicketSelectedView;
import com.fenvolia.train.ticket.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TicketActivityTrainListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * A custom BottomLayout from the commonres module, not a plain LinearLayout.
   */
  @NonNull
  public final BottomLayout llFilter;

  /**
   * Nested binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tRecycleView;

  @NonNull
  public final TicketSelectedView ticketSelectedView;

  /**
   * The Impl passes 1 for _localFieldCount, matching its single included binding. The arguments
   * are filled by position, so this parameter order must stay aligned with the Impl's casts.
   */
  protected TicketActivityTrainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, BottomLayout llFilter, PublicToolbarBinding publicToolbar,
      SmartRefreshLayout refreshLayout, RecyclerView tRecycleView,
      TicketSelectedView ticketSelectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.llFilter = llFilter;
    this.publicToolbar = publicToolbar;
    this.refreshLayout = refreshLayout;
    this.tRecycleView = tRecycleView;
    this.ticketSelectedView = ticketSelectedView;
  }

  @NonNull
  public static TicketActivityTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<TicketActivityTrainListBinding>inflateInternal(inflater, R.layout.ticket_activity_train_list, null, false, component);
  }

  @NonNull
  public static TicketActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot decides whether the new tree is added to root or only
    // takes its layout params.
    return ViewDataBinding.<TicketActivityTrainListBinding>inflateInternal(inflater, R.layout.ticket_activity_train_list, root, attachToRoot, component);
  }

  public static TicketActivityTrainListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityTrainListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view tree inflated from ticket_activity_train_list and casts the binding to this
    // type.
    return (TicketActivityTrainListBinding)bind(component, view, R.layout.ticket_activity_train_list);
  }
}
