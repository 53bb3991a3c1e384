/*
 * Holds typed references to the views of the include_order_detail_content layout. The concrete
 * subclass finds these views and passes them to the protected constructor. The static inflate
 * overloads create a fresh copy of the layout and the bind overloads wrap one already inflated;
 * all of them end in one of two ViewDataBinding helpers keyed by the layout id, with the default
 * component filled in when none is given.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/** The trip of an order: departure and arrival station, date and time, train and duration, a change mark, the add-on link and the passengers. */
public abstract class IncludeOrderDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView seatRecycleView;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvArrivalStation;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvChangeTag;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureStation;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final LinearLayout tripLayout;

  /**
   * Arguments arrive in the same order as the fields, with the root LinearLayout last, and the
   * local field count is passed straight to the superclass.
   */
  protected IncludeOrderDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView seatRecycleView, TextView tvAdditional, TextView tvArrivalDate, TextView tvArrivalStation, TextView tvArrivalTime, TextView tvChangeTag, TextView tvDepartureDate, TextView tvDepartureStation, TextView tvDepartureTime, TextView tvDuration, TextView tvTrainNumber, LinearLayout tripLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatRecycleView = seatRecycleView;
    this.tvAdditional = tvAdditional;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalStation = tvArrivalStation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvChangeTag = tvChangeTag;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureStation = tvDepartureStation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDuration = tvDuration;
    this.tvTrainNumber = tvTrainNumber;
    this.tripLayout = tripLayout;
  }

  @NonNull
  public static IncludeOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderDetailContentBinding>inflateInternal(inflater, R.layout.include_order_detail_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout attributes unresolved until
    // the view is added to a parent.
    return ViewDataBinding.<IncludeOrderDetailContentBinding>inflateInternal(inflater, R.layout.include_order_detail_content, null, false, component);
  }

  public static IncludeOrderDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an include_order_detail_content layout.
    return (IncludeOrderDetailContentBinding)bind(component, view, R.layout.include_order_detail_content);
  }
}
