/*
 * References to the order bar layout: its root LinearLayout and two buttons drawn as text views.
 * The plain inflate and bind forms pass the default component to the deprecated overloads, which
 * let a caller supply one. Those overloads hand the layout id to ViewDataBinding. The subclass
 * then stores the three views in the final fields.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/** The bottom bar of a settled order: back, and on to the ticket orders. */
public abstract class TicketOrderShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * The subclass passes its slots in this order, with the root last as shareLayout.
   */
  protected TicketOrderShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView btnRight, LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.shareLayout = shareLayout;
  }

  @NonNull
  public static TicketOrderShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and detached, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketOrderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketOrderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; with attachToRoot true the layout is also added to
    // it.
    return ViewDataBinding.<TicketOrderShareBinding>inflateInternal(inflater, R.layout.ticket_order_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketOrderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and detached.
    return ViewDataBinding.<TicketOrderShareBinding>inflateInternal(inflater, R.layout.ticket_order_share, null, false, component);
  }

  public static TicketOrderShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketOrderShareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of ticket_order_share, or the cast fails.
    return (TicketOrderShareBinding)bind(component, view, R.layout.ticket_order_share);
  }
}
