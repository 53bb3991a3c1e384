/*
 * Gives typed access to fragment_all_ticket_order through a refresh layout and a RecyclerView held
 * as final fields, which FragmentAllTicketOrderBindingImpl fills once. The inflate overloads chain
 * to ViewDataBinding.inflateInternal with the default component unless one is given. bind asks
 * this module's mapper, which accepts the root only when its tag is
 * layout/fragment_all_ticket_order_0.
 */
package com.fenvolia.train.ticket_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket_order.R;

/**
 * Views of fragment_all_ticket_order that the screens reach by name (written from their uses).
 */
public abstract class FragmentAllTicketOrderBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 1 (id refresh_all_tko); rvAllTko below comes from slot 2 (id
   * rv_all_tko).
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshAllTko;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAllTko;

  protected FragmentAllTicketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshAllTko,
      androidx.recyclerview.widget.RecyclerView rvAllTko) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshAllTko = refreshAllTko;
    this.rvAllTko = rvAllTko;
  }

  @NonNull
  public static FragmentAllTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTicketOrderBinding>inflateInternal(inflater, R.layout.fragment_all_ticket_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<FragmentAllTicketOrderBinding>inflateInternal(inflater, R.layout.fragment_all_ticket_order, null, false, component);
  }

  public static FragmentAllTicketOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTicketOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building a FragmentAllTicketOrderBindingImpl for this layout
    // id.
    return (FragmentAllTicketOrderBinding)bind(component, view, R.layout.fragment_all_ticket_order);
  }
}
