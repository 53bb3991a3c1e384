/*
 * Exposes the ticket_details_header layout as two typed fields: a TextView and the layout's root
 * ConstraintLayout. The static inflate and bind overloads pass a binding component, the default
 * one when none is given, to ViewDataBinding, which inflates the layout or binds an existing view.
 * The train-detail screen includes this layout and reaches it through its ticketDetailsHeader
 * field.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

public abstract class TicketDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  /**
   * Holds the layout's root ConstraintLayout (slot 0 in the Impl), not a TextView.
   */
  @NonNull
  public final ConstraintLayout tvTestHeader;

  /**
   * The Impl passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected TicketDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeader, ConstraintLayout tvTestHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.tvTestHeader = tvTestHeader;
  }

  @NonNull
  public static TicketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must attach its root itself.
    return ViewDataBinding.<TicketDetailsHeaderBinding>inflateInternal(inflater, R.layout.ticket_details_header, null, false, component);
  }

  @NonNull
  public static TicketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketDetailsHeaderBinding>inflateInternal(inflater, R.layout.ticket_details_header, root, attachToRoot, component);
  }

  public static TicketDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from ticket_details_header and casts the binding to this type.
    return (TicketDetailsHeaderBinding)bind(component, view, R.layout.ticket_details_header);
  }
}
