/*
 * Gives typed access to the three views with ids in passenger_fragment_add_gao_lv_ps, together
 * with static factories. inflate creates the tree from the layout, and bind wraps one already
 * inflated. Overloads lacking a component use DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that accept it. A subclass locates the views and passes them to the
 * protected constructor, which stores them in final fields.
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
 * Views of passenger_fragment_add_gao_lv_ps that the screens reach by name (written from their uses).
 */
public abstract class PassengerFragmentAddGaoLvPsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPsCell;

  @NonNull
  public final android.widget.TextView tvPsEditDefine;

  @NonNull
  public final android.widget.TextView tvPsEditDescription;

  protected PassengerFragmentAddGaoLvPsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPsCell,
      android.widget.TextView tvPsEditDefine,
      android.widget.TextView tvPsEditDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPsCell = rvPsCell;
    this.tvPsEditDefine = tvPsEditDefine;
    this.tvPsEditDescription = tvPsEditDescription;
  }

  @NonNull
  public static PassengerFragmentAddGaoLvPsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassengerFragmentAddGaoLvPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassengerFragmentAddGaoLvPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false applies root's layout parameters without adding the
    // tree to it, so the caller adds the returned root view itself.
    return ViewDataBinding.<PassengerFragmentAddGaoLvPsBinding>inflateInternal(inflater, R.layout.passenger_fragment_add_gao_lv_ps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassengerFragmentAddGaoLvPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so the root view gets no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<PassengerFragmentAddGaoLvPsBinding>inflateInternal(inflater, R.layout.passenger_fragment_add_gao_lv_ps, null, false, component);
  }

  public static PassengerFragmentAddGaoLvPsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassengerFragmentAddGaoLvPsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the result is cast to this class.
    return (PassengerFragmentAddGaoLvPsBinding)bind(component, view, R.layout.passenger_fragment_add_gao_lv_ps);
  }
}
