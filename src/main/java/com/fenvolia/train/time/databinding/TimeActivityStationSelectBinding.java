/*
 * Abstract binding for the layout time_activity_station_select, holding final references to five
 * views and the nested toolbar binding. These are set once in the constructor. Its static inflate
 * and bind methods pass the layout id to ViewDataBinding, and the overloads without a component
 * call the deprecated forms with the default component.
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.time.R;

public abstract class TimeActivityStationSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddDone;

  /**
   * As a ConstraintLayout Group, changing its visibility applies to all the views it references.
   */
  @NonNull
  public final Group groupButton;

  /**
   * This is the included toolbar's own binding, not a view, so reach its widgets through its
   * fields.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final View viewSpace;

  /**
   * The parameter order is the contract with the subclass's indexed casts, so reordering either
   * side swaps views between fields.
   */
  protected TimeActivityStationSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAddDone, Group groupButton,
      PublicToolbarBinding publicToolbar, RecyclerView rvStationList, TextView tvStationName,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddDone = btAddDone;
    this.groupButton = groupButton;
    this.publicToolbar = publicToolbar;
    this.rvStationList = rvStationList;
    this.tvStationName = tvStationName;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static TimeActivityStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeActivityStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.time_activity_station_select, attaches it to root only
    // when attachToRoot is true, and returns the binding.
    return ViewDataBinding.<TimeActivityStationSelectBinding>inflateInternal(inflater, R.layout.time_activity_station_select, root, attachToRoot, component);
  }

  @NonNull
  public static TimeActivityStationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeActivityStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<TimeActivityStationSelectBinding>inflateInternal(inflater, R.layout.time_activity_station_select, null, false, component);
  }

  public static TimeActivityStationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeActivityStationSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, which the layout id identifies to
    // the base bind.
    return (TimeActivityStationSelectBinding)bind(component, view, R.layout.time_activity_station_select);
  }
}
