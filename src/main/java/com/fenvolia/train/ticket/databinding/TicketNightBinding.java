/*
 * Typed views of the night service row: the root LinearLayout, an image, a title, a price and an
 * original price. inflate builds the row with the default component, and bind wraps an existing
 * root. The subclass fills the five final fields through the protected constructor.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/**
 * Views of ticket_night: the night service row (head image, title, price, struck original price).
 */
public abstract class TicketNightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNightRoot;

  @NonNull
  public final android.widget.ImageView ivHeand;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  /**
   * The subclass passes the root as llNightRoot and 0 local fields, since nothing in the row is
   * observed.
   */
  protected TicketNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llNightRoot, android.widget.ImageView ivHeand, android.widget.TextView tvTitle, android.widget.TextView tvPrice, android.widget.TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNightRoot = llNightRoot;
    this.ivHeand = ivHeand;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @NonNull
  public static TicketNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TicketNightBinding>inflateInternal(inflater, R.layout.ticket_night, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row unattached and without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static TicketNightBinding bind(@NonNull View view) {
    // view must be the root of ticket_night, or the cast fails.
    return (TicketNightBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ticket_night);
  }
}
