/*
 * Holds the failure page's views, among them the nested binding of the bottom button layout, which
 * the constructor registers as contained in this one. bind wraps a view already inflated from the
 * page's layout.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/**
 * Views of ticket_activity_order_fail_status: the failure title, its reason and the bottom button.
 */
public abstract class TicketActivityOrderFailStatusBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBottomBinding includeBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected TicketActivityOrderFailStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBottomBinding includeBottom, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottom = includeBottom;
    // Links the included binding to this one as its container before the two text fields are set.
    setContainedBinding(this.includeBottom);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static TicketActivityOrderFailStatusBinding bind(@NonNull View view) {
    return (TicketActivityOrderFailStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ticket_activity_order_fail_status);
  }
}
