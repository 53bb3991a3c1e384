/*
 * Holds typed references to five views of the refund detail layout, two lists and three text
 * views, so callers need no view lookups. inflate and bind pass the layout id and the default
 * component to ViewDataBinding. The subclass then fills the final fields through the protected
 * constructor.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.ticket.R;

/**
 * Views of ticket_activity_refund_detail: the state and its hint, the refunded total, the cost rows
 * and the progress steps.
 */
public abstract class TicketActivityRefundDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRefundDetailPrice;

  @NonNull
  public final TextView stateDepictText;

  @NonNull
  public final TextView stateInfoText;

  @NonNull
  public final TextView totalPriceText;

  /**
   * _localFieldCount is how many observables the parent tracks; the subclass passes 0 because this
   * layout observes none.
   */
  protected TicketActivityRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView rvRefundDetailPrice, TextView stateDepictText,
      TextView stateInfoText, TextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rvRefundDetailPrice = rvRefundDetailPrice;
    this.stateDepictText = stateDepictText;
    this.stateInfoText = stateInfoText;
    this.totalPriceText = totalPriceText;
  }

  @NonNull
  public static TicketActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true, the new layout is added to root before the binding
    // is returned.
    return ViewDataBinding.<TicketActivityRefundDetailBinding>inflateInternal(inflater, R.layout.ticket_activity_refund_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so it gets no parent layout params and the caller adds it
    // to a view tree.
    return inflate(inflater, null, false);
  }

  public static TicketActivityRefundDetailBinding bind(@NonNull View view) {
    // view must be the root of ticket_activity_refund_detail, or the cast to this type fails.
    return (TicketActivityRefundDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ticket_activity_refund_detail);
  }
}
