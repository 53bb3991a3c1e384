/*
 * Binding type for activity_launcher, whose only exposed member is the nested binding of the
 * included public_toolbar layout from the commonres module. The inflate overloads funnel into
 * inflateInternal with R.layout.activity_launcher and either the caller's component or
 * DataBindingUtil's default. The bind overloads wrap an already inflated root instead of inflating
 * one. Callers reach the toolbar's views through publicToolbar rather than through this class.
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
 * Binding for R.layout.activity_launcher: publicToolbar.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
  /**
   * This is a full binding for the included layout, not a plain View, so its own fields and
   * lifecycle owner are reachable from here.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  /**
   * The concrete class passes a _localFieldCount of 1, because the included toolbar binding is the
   * one local field it observes.
   */
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the tree
    // stays detached.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent at all.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
  }

  public static ActivityLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this layout's binding type, so the view should be an
    // activity_launcher root.
    return (ActivityLauncherBinding)bind(component, view, R.layout.activity_launcher);
  }
}
