/*
 * Typed holder for the ticket_passenger_header layout, exposing a single LinearLayout. The short
 * bind and inflate overloads obtain DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass this layout's id to the ViewDataBinding helpers and cast the
 * result to this type.
 */
package com.fenvolia.train.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;

public abstract class TicketPassengerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPassengerHeader;

  /**
   * Stores the one view the concrete subclass located; the reference never changes afterwards.
   */
  protected TicketPassengerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPassengerHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPassengerHeader = llPassengerHeader;
  }

  /**
   * The view must come from ticket_passenger_header, or the cast in the two-argument bind throws.
   */
  public static TicketPassengerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketPassengerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPassengerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketPassengerHeaderBinding)bind(component, view, R.layout.ticket_passenger_header);
  }

  @Deprecated
  @NonNull
  public static TicketPassengerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated header is added to root; otherwise root only provides
    // layout parameters.
    return (TicketPassengerHeaderBinding)inflateInternal(inflater, R.layout.ticket_passenger_header, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPassengerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPassengerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned header root carries no parent layout parameters until it
    // is added.
    return (TicketPassengerHeaderBinding)inflateInternal(inflater, R.layout.ticket_passenger_header, null, false, component);
  }
}
