/*
 * Gives typed access to three views of hotel_item_policy: a ConstraintLayout, a TextView and a
 * RecyclerView. Each static inflate overload inflates R.layout.hotel_item_policy through the
 * ViewDataBinding base and casts the concrete binding it builds back to this type. bind does the
 * same for a root view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so all the behaviour
 * sits in the four-argument inflate and the two-argument bind.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

/**
 * Typed holder for hotel_item_policy.
 */
public abstract class HotelItemPolicyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPolicy;

  @NonNull
  public final android.widget.TextView tvPolicyMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPolicy;

  /**
   * The subclass finds the views and passes them in order; this constructor only stores them.
   */
  protected HotelItemPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clPolicy, android.widget.TextView tvPolicyMore, androidx.recyclerview.widget.RecyclerView rvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPolicy = clPolicy;
    this.tvPolicyMore = tvPolicyMore;
    this.rvPolicy = rvPolicy;
  }

  @NonNull
  public static HotelItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelItemPolicyBinding)inflateInternal(inflater, R.layout.hotel_item_policy, null, false, component);
  }

  @NonNull
  public static HotelItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root, and the returned binding still refers to
    // the inflated layout's views.
    return (HotelItemPolicyBinding)inflateInternal(inflater, R.layout.hotel_item_policy, root, attachToRoot, component);
  }

  public static HotelItemPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelItemPolicyBinding)bind(component, view, R.layout.hotel_item_policy);
  }
}
