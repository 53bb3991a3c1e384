/*
 * Exposes the views of the home_public_toolbar layout that have ids (a TextView and two
 * ImageViews) as final fields of an abstract ViewDataBinding; HomePageFragmentBinding holds one of
 * these for its included toolbar. Overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those inflate through inflateInternal, or wrap an
 * inflated view through the base bind, and cast the result.
 */
package com.fenvolia.train.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of home_public_toolbar.
 */
public abstract class HomePublicToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.ImageView customerService;

  @NonNull
  public final android.widget.ImageView scan;

  /**
   * Only subclasses call this, passing views already found in the inflated tree.
   */
  protected HomePublicToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCity, android.widget.ImageView customerService, android.widget.ImageView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
    this.customerService = customerService;
    this.scan = scan;
  }

  @NonNull
  public static HomePublicToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePublicToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HomePublicToolbarBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_public_toolbar, null, false, component);
  }

  @NonNull
  public static HomePublicToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePublicToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root during inflation. With false,
    // root only supplies layout parameters.
    return (HomePublicToolbarBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_public_toolbar, root, attachToRoot, component);
  }

  public static HomePublicToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePublicToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast here to this type.
    return (HomePublicToolbarBinding)bind(component, view, com.fenvolia.train.home.R.layout.home_public_toolbar);
  }
}
