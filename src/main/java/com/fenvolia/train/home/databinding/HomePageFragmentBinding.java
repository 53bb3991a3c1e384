/*
 * Exposes the parts of the home_page_fragment layout as final fields of an abstract
 * ViewDataBinding: a nested HomePublicToolbarBinding for the included toolbar, and a RecyclerView.
 * Overloads without a component pass DataBindingUtil's default component to those that take one.
 * Those inflate through inflateInternal, or wrap an inflated view through the base bind, and cast
 * the result to this type.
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
 * Holds the views of home_page_fragment.
 */
public abstract class HomePageFragmentBinding extends ViewDataBinding {
  /**
   * The toolbar's own views (tvCity, customerService and scan) are reached through this nested
   * binding.
   */
  @NonNull
  public final com.fenvolia.train.home.databinding.HomePublicToolbarBinding publicToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homeRecycleView;

  /**
   * Only subclasses call this, passing the nested binding and the list already built from the
   * inflated tree.
   */
  protected HomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvolia.train.home.databinding.HomePublicToolbarBinding publicToolbar, androidx.recyclerview.widget.RecyclerView homeRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.homeRecycleView = homeRecycleView;
  }

  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HomePageFragmentBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_page_fragment, null, false, component);
  }

  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomePageFragmentBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_page_fragment, root, attachToRoot, component);
  }

  public static HomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view comes from; its result is cast to
    // this type.
    return (HomePageFragmentBinding)bind(component, view, com.fenvolia.train.home.R.layout.home_page_fragment);
  }
}
