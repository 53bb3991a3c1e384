/*
 * Declares typed, final handles to the eleven id-bearing views of the time_fragment_station
 * layout, including an EditText, a RecyclerView and a button, plus static entry points that
 * inflate or wrap that layout. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.time_fragment_station and casts the result to this type.
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.time.R;

public abstract class TimeFragmentStationBinding extends ViewDataBinding {
  @NonNull
  public final Button btStationSearch;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout startDate;

  @NonNull
  public final RecyclerView stationList;

  @NonNull
  public final TextView trainStation;

  @NonNull
  public final EditText trainStationInput;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameters follow the field order, not the slot order; the subclass passes bindings[11] first,
   * for btStationSearch, and bindings[9] for stationList. _localFieldCount arrives as 0.
   */
  protected TimeFragmentStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStationSearch, ConstraintLayout linearLayout, ConstraintLayout startDate,
      RecyclerView stationList, TextView trainStation, EditText trainStationInput,
      TextView tvStartDate, TextView tvToday, View view, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStationSearch = btStationSearch;
    this.linearLayout = linearLayout;
    this.startDate = startDate;
    this.stationList = stationList;
    this.trainStation = trainStation;
    this.trainStationInput = trainStationInput;
    this.tvStartDate = tvStartDate;
    this.tvToday = tvToday;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * No parent is given, so the root's layout params from the XML are dropped and the caller must
   * add getRoot() to a container.
   */
  @NonNull
  public static TimeFragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root gets that parent's LayoutParams, and attachToRoot decides whether the
   * root is also added to it.
   */
  @NonNull
  public static TimeFragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeFragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TimeFragmentStationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.time_fragment_station, null, false, component);
  }

  /**
   * Does the actual inflation for every inflate form; the shorter forms pass
   * DataBindingUtil.getDefaultComponent() as component.
   */
  @Deprecated
  @NonNull
  public static TimeFragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (TimeFragmentStationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.time_fragment_station, root, attachToRoot, component);
  }

  /**
   * Binds to a tree already inflated from time_fragment_station rather than inflating a new one.
   */
  public static TimeFragmentStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeFragmentStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TimeFragmentStationBinding) ViewDataBinding.bind(component, view, R.layout.time_fragment_station);
  }
}
