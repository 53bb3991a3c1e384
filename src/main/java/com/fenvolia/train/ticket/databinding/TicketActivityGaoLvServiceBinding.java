/*
 * Declares the binding type for the ticket_activity_gao_lv_service layout and exposes the shared
 * toolbar's binding and the service RecyclerView as final fields. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given. They pass the layout
 * id to ViewDataBinding and return the result typed as this class.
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

public abstract class TicketActivityGaoLvServiceBinding extends ViewDataBinding {

  /**
   * Typed as a separate binding class rather than a View; the toolbar's views are reached through
   * that object.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView serviceRecyclerview;

  protected TicketActivityGaoLvServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PublicToolbarBinding publicToolbar, RecyclerView serviceRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.serviceRecyclerview = serviceRecyclerview;
  }

  /**
   * Delegates to the (inflater, component) overload, so the view is inflated with a null parent
   * and is not attached anywhere.
   */
  @NonNull
  public static TicketActivityGaoLvServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params to the inflated view, which is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static TicketActivityGaoLvServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the others pass the default one.
   */
  @NonNull
  @Deprecated
  public static TicketActivityGaoLvServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketActivityGaoLvServiceBinding>inflateInternal(inflater, R.layout.ticket_activity_gao_lv_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketActivityGaoLvServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketActivityGaoLvServiceBinding>inflateInternal(inflater, R.layout.ticket_activity_gao_lv_service, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TicketActivityGaoLvServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityGaoLvServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TicketActivityGaoLvServiceBinding)bind(component, view, R.layout.ticket_activity_gao_lv_service);
  }
}
