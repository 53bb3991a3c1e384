/*
 * References to the bunk choice layout: the root LinearLayout, a head image, the choice list, and
 * a reminder block with a title, a switch and a tip. inflate and bind pass the layout id and the
 * default component to ViewDataBinding. The subclass then hands the seven views to the protected
 * constructor, which stores them as final fields.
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
 * Views of ticket_item_bunk: the bunk choice list with its head image, the accept-other-bunks switch and the tip.
 */
public abstract class TicketItemBunkBinding extends ViewDataBinding {
  /**
   * The layout's root; the subclass fills it from slot 0, the same view getRoot() returns.
   */
  @NonNull
  public final android.widget.LinearLayout llBunkRoot;

  @NonNull
  public final android.widget.ImageView ivBunk;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bunkRecycleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBunkReminder;

  @NonNull
  public final android.widget.TextView tvBunkTitle;

  /**
   * A switch view from the kyleduo SwitchButton library, not a platform widget.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton sbBunk;

  @NonNull
  public final android.widget.TextView tvBunkTip;

  /**
   * Parameters are positional, so the subclass must cast its slots in this same order or views
   * land in the wrong fields.
   */
  protected TicketItemBunkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBunkRoot, android.widget.ImageView ivBunk, androidx.recyclerview.widget.RecyclerView bunkRecycleView, androidx.constraintlayout.widget.ConstraintLayout clBunkReminder, android.widget.TextView tvBunkTitle, com.kyleduo.switchbutton.SwitchButton sbBunk, android.widget.TextView tvBunkTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBunkRoot = llBunkRoot;
    this.ivBunk = ivBunk;
    this.bunkRecycleView = bunkRecycleView;
    this.clBunkReminder = clBunkReminder;
    this.tvBunkTitle = tvBunkTitle;
    this.sbBunk = sbBunk;
    this.tvBunkTip = tvBunkTip;
  }

  @NonNull
  public static TicketItemBunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TicketItemBunkBinding>inflateInternal(inflater, R.layout.ticket_item_bunk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketItemBunkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached and with no parent.
    return inflate(inflater, null, false);
  }

  public static TicketItemBunkBinding bind(@NonNull View view) {
    // view must be the root of ticket_item_bunk, or the cast fails.
    return (TicketItemBunkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ticket_item_bunk);
  }
}
