/*
 * Binding type for activity_web_open, a layout with no child views bound, so only the root held by
 * ViewDataBinding is reachable. Every inflate overload ends in inflateInternal with
 * R.layout.activity_web_open, and both bind overloads end in the base bind with the same id. The
 * shorter overloads fill in DataBindingUtil's default component, or a null parent with
 * attachToRoot false.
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
 * Binding for R.layout.activity_web_open (no bound views).
 */
public abstract class ActivityWebOpenBinding extends ViewDataBinding {
  /**
   * The concrete class passes a _localFieldCount of 0, because this layout observes no fields.
   */
  protected ActivityWebOpenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWebOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own component get DataBindingUtil's default one passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebOpenBinding>inflateInternal(inflater, R.layout.activity_web_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false, with the caller's component passed
    // through.
    return ViewDataBinding.<ActivityWebOpenBinding>inflateInternal(inflater, R.layout.activity_web_open, null, false, component);
  }

  public static ActivityWebOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_web_open instead of inflating one.
    return (ActivityWebOpenBinding)bind(component, view, R.layout.activity_web_open);
  }
}
