/*
 * Holds the edit screen's list view and offers inflate and bind entry points that pass this
 * layout's id to ViewDataBinding; the overloads without a component use DataBindingUtil's default
 * one. bind resolves through the module's mapper, so the root view needs the layout's tag.
 */
package com.fenvolia.train.passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.passenger.R;

/**
 * Views of passenger_activity_edit that the screens reach by name (written from their uses).
 */
public abstract class PassengerActivityEditBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 1 by the implementation class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPsEditTopInfo;

  /**
   * _localFieldCount is how many observable fields the implementation watches; it passes 0.
   */
  protected PassengerActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPsEditTopInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPsEditTopInfo = rvPsEditTopInfo;
  }

  @NonNull
  public static PassengerActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassengerActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassengerActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the cast inside inflateInternal, so no explicit cast is written
    // here.
    return ViewDataBinding.<PassengerActivityEditBinding>inflateInternal(inflater, R.layout.passenger_activity_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassengerActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<PassengerActivityEditBinding>inflateInternal(inflater, R.layout.passenger_activity_edit, null, false, component);
  }

  public static PassengerActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassengerActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws from the mapper when the view's tag names a different layout.
    return (PassengerActivityEditBinding)bind(component, view, R.layout.passenger_activity_edit);
  }
}
