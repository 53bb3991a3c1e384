/*
 * Typed holder for the ticket_passenger_footer layout, exposing its LinearLayout and two text
 * views as final fields. The short bind and inflate overloads take DataBindingUtil's default
 * component and forward to the overloads that accept one. Those supply this layout's id to the
 * ViewDataBinding helpers and cast the result to this type.
 */
package com.fenvolia.train.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;

public abstract class TicketPassengerFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBabyPassenger;

  @NonNull
  public final LinearLayout llPassengerFooter;

  @NonNull
  public final TextView tvUpdatePassenger;

  /**
   * Fields are filled once, in the order addBabyPassenger, llPassengerFooter, tvUpdatePassenger,
   * from views the concrete subclass has located.
   */
  protected TicketPassengerFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addBabyPassenger, LinearLayout llPassengerFooter,
      TextView tvUpdatePassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBabyPassenger = addBabyPassenger;
    this.llPassengerFooter = llPassengerFooter;
    this.tvUpdatePassenger = tvUpdatePassenger;
  }

  /**
   * Works only on a tree inflated from ticket_passenger_footer; any other layout makes the cast in
   * the two-argument bind fail.
   */
  public static TicketPassengerFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketPassengerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketPassengerFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketPassengerFooterBinding)bind(component, view, R.layout.ticket_passenger_footer);
  }

  @Deprecated
  @NonNull
  public static TicketPassengerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root just provides layout parameters and the returned root is left
    // unattached.
    return (TicketPassengerFooterBinding)inflateInternal(inflater, R.layout.ticket_passenger_footer, root, attachToRoot, component);
  }

  @NonNull
  public static TicketPassengerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketPassengerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied, and the caller adds the footer
    // wherever it is needed.
    return (TicketPassengerFooterBinding)inflateInternal(inflater, R.layout.ticket_passenger_footer, null, false, component);
  }
}
