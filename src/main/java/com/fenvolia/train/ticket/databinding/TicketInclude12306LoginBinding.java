/*
 * Typed handles for the account row layout: its root container and two text views. inflate builds
 * the layout with the default component, and bind wraps an already inflated root. Either way, the
 * subclass fills the three final fields through the protected constructor.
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
 * Views of ticket_include_12306_login: the 12306 account row (user name and status line).
 */
public abstract class TicketInclude12306LoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final android.widget.TextView tvUsername;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * clContent receives the layout's root, so it is the same view as getRoot().
   */
  protected TicketInclude12306LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContent, android.widget.TextView tvUsername, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvUsername = tvUsername;
    this.tvContent = tvContent;
  }

  @NonNull
  public static TicketInclude12306LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TicketInclude12306LoginBinding>inflateInternal(inflater, R.layout.ticket_include_12306_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketInclude12306LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and unattached, so the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  public static TicketInclude12306LoginBinding bind(@NonNull View view) {
    // view must be the root of ticket_include_12306_login, or the cast fails.
    return (TicketInclude12306LoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ticket_include_12306_login);
  }
}
