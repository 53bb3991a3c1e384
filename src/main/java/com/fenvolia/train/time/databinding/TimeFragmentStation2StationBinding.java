/*
 * Declares typed, final handles to the nineteen id-bearing views of the
 * time_fragment_station2_station layout, ranging from a MotionLayout and a Lottie animation view
 * to a button, plus static entry points that inflate that layout or wrap an existing tree. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout resource and casts the result to this type. The root view has no field here and
 * stays reachable through getRoot().
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolia.train.time.R;

public abstract class TimeFragmentStation2StationBinding extends ViewDataBinding {
  @NonNull
  public final Button btFindToList;

  @NonNull
  public final ConstraintLayout carModel;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LottieAnimationView ivChange;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final MotionLayout mlCity;

  @NonNull
  public final ConstraintLayout startDate;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCreateTaskEndTrain;

  /**
   * This is a separate view from tvCreateTaskEndTrain. The subclass fills this one from slot 5 and
   * that one from slot 6, so the two must not be swapped when the constructor is edited.
   */
  @NonNull
  public final TextView tvCreateTaskEndTrain1;

  @NonNull
  public final TextView tvCreateTaskStartTrain;

  /**
   * Filled from slot 3, while tvCreateTaskStartTrain comes from slot 4.
   */
  @NonNull
  public final TextView tvCreateTaskStartTrain1;

  @NonNull
  public final TextView tvDestinationLocationTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLocationTitle;

  @NonNull
  public final TextView tvToday;

  /**
   * view, view3 and view4 are plain View handles with no text or child API, filled from slots 10,
   * 14 and 18.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * The argument order follows the field order, not the slot order of the mapped array; for
   * example, the subclass passes bindings[19] first, for btFindToList. _localFieldCount arrives as
   * 0 because no field is observed.
   */
  protected TimeFragmentStation2StationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFindToList, ConstraintLayout carModel, ImageView imageView3,
      LottieAnimationView ivChange, ConstraintLayout linearLayout, MotionLayout mlCity,
      ConstraintLayout startDate, TextView tvCarModel, TextView tvCreateTaskEndTrain,
      TextView tvCreateTaskEndTrain1, TextView tvCreateTaskStartTrain,
      TextView tvCreateTaskStartTrain1, TextView tvDestinationLocationTitle, TextView tvStartDate,
      TextView tvStartLocationTitle, TextView tvToday, View view, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFindToList = btFindToList;
    this.carModel = carModel;
    this.imageView3 = imageView3;
    this.ivChange = ivChange;
    this.linearLayout = linearLayout;
    this.mlCity = mlCity;
    this.startDate = startDate;
    this.tvCarModel = tvCarModel;
    this.tvCreateTaskEndTrain = tvCreateTaskEndTrain;
    this.tvCreateTaskEndTrain1 = tvCreateTaskEndTrain1;
    this.tvCreateTaskStartTrain = tvCreateTaskStartTrain;
    this.tvCreateTaskStartTrain1 = tvCreateTaskStartTrain1;
    this.tvDestinationLocationTitle = tvDestinationLocationTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartLocationTitle = tvStartLocationTitle;
    this.tvToday = tvToday;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are dropped and the caller
   * must add getRoot() to a container.
   */
  @NonNull
  public static TimeFragmentStation2StationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a parent is given, the root takes that parent's LayoutParams, and attachToRoot decides
   * whether the root is also added to it.
   */
  @NonNull
  public static TimeFragmentStation2StationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeFragmentStation2StationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TimeFragmentStation2StationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.time_fragment_station2_station, null, false, component);
  }

  /**
   * The two shorter inflate forms pass DataBindingUtil.getDefaultComponent() as component and
   * arrive here.
   */
  @Deprecated
  @NonNull
  public static TimeFragmentStation2StationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (TimeFragmentStation2StationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.time_fragment_station2_station, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from time_fragment_station2_station rather than inflating a new
   * one.
   */
  public static TimeFragmentStation2StationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeFragmentStation2StationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TimeFragmentStation2StationBinding) ViewDataBinding.bind(component, view, R.layout.time_fragment_station2_station);
  }
}
