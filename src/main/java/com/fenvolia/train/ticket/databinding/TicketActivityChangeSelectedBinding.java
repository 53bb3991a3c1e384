/*
 * Declares the abstract binding for the ticket_activity_change_selected layout, exposing its views
 * and the nested toolbar binding as public final fields filled by a subclass constructor. The
 * inflate overloads reach inflateInternal with this layout id, and the bind overloads reach the
 * base bind. The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.ticket.R;

public abstract class TicketActivityChangeSelectedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final View placeholder;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFormDate;

  @NonNull
  public final TextView tvFormWeek;

  @NonNull
  public final TextView tvToStation;

  /**
   * Subclasses must pass the views in this parameter order; the parameter line is stored in
   * lineDivider.
   */
  protected TicketActivityChangeSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChange, ConstraintLayout clTop, View line,
      LinearLayout llSelectDate, View placeholder, PublicToolbarBinding publicToolbar,
      RelativeLayout rlContent, TextView tvChange, TextView tvFormDate, TextView tvFormWeek,
      TextView tvToStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.clTop = clTop;
    this.lineDivider = line;
    this.llSelectDate = llSelectDate;
    this.placeholder = placeholder;
    this.publicToolbar = publicToolbar;
    this.rlContent = rlContent;
    this.tvChange = tvChange;
    this.tvFormDate = tvFormDate;
    this.tvFormWeek = tvFormWeek;
    this.tvToStation = tvToStation;
  }

  @NonNull
  public static TicketActivityChangeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component-taking overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketActivityChangeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketActivityChangeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_activity_change_selected and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<TicketActivityChangeSelectedBinding>inflateInternal(inflater, R.layout.ticket_activity_change_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketActivityChangeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached, so the caller places the root view.
    return ViewDataBinding.<TicketActivityChangeSelectedBinding>inflateInternal(inflater, R.layout.ticket_activity_change_selected, null, false, component);
  }

  public static TicketActivityChangeSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityChangeSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view must come from ticket_activity_change_selected.
    return (TicketActivityChangeSelectedBinding)bind(component, view, R.layout.ticket_activity_change_selected);
  }
}
