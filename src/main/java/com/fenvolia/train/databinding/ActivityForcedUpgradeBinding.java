/*
 * Binding type for activity_forced_upgrade, exposing its confirm and feature TextViews as non-null
 * final fields that are set once in the constructor. The inflate overloads all funnel into
 * inflateInternal with R.layout.activity_forced_upgrade. The overloads without a component use
 * DataBindingUtil's default component, and those without a parent inflate detached. The bind
 * overloads attach to an existing root view rather than inflating one.
 */
package com.fenvolia.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.R;

/**
 * Binding for R.layout.activity_forced_upgrade: confirm, feature.
 */
public abstract class ActivityForcedUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.TextView feature;

  /**
   * The views arrive in alphabetical parameter order, confirm then feature, not in layout order;
   * the concrete class maps its array slots onto this order.
   */
  protected ActivityForcedUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirm,
      android.widget.TextView feature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.feature = feature;
  }

  @NonNull
  public static ActivityForcedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForcedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root supplies layout params, and the tree is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityForcedUpgradeBinding>inflateInternal(inflater, R.layout.activity_forced_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForcedUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForcedUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: a null parent and false, with the caller's component passed through
    // unchanged.
    return ViewDataBinding.<ActivityForcedUpgradeBinding>inflateInternal(inflater, R.layout.activity_forced_upgrade, null, false, component);
  }

  public static ActivityForcedUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForcedUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed here should be the root of an activity_forced_upgrade tree, since the cast
    // assumes that layout's binding type.
    return (ActivityForcedUpgradeBinding)bind(component, view, R.layout.activity_forced_upgrade);
  }
}
