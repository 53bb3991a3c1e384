/*
 * Exposes the parts of the home_activity_city_choice layout as final fields of an abstract
 * ViewDataBinding: the included toolbar as its own PublicToolbarBinding rather than as a plain
 * view, and a FragmentContainerView. Overloads without a component pass DataBindingUtil's default
 * component to the ones that take one. Those inflate through inflateInternal, or wrap an inflated
 * view through the base bind, and cast the result.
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
 * Holds the views of home_activity_city_choice.
 */
public abstract class HomeActivityCityChoiceBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout, so the toolbar's views are reached through
   * this object.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding toolbar;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHost;

  /**
   * Only subclasses call this, with the nested binding and the container already built from the
   * inflated tree.
   */
  protected HomeActivityCityChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvolia.train.commonres.databinding.PublicToolbarBinding toolbar, androidx.fragment.app.FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.navHost = navHost;
  }

  @NonNull
  public static HomeActivityCityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCityChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that has not been added to any
    // ViewGroup.
    return (HomeActivityCityChoiceBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_activity_city_choice, null, false, component);
  }

  @NonNull
  public static HomeActivityCityChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityCityChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeActivityCityChoiceBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_activity_city_choice, root, attachToRoot, component);
  }

  public static HomeActivityCityChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityCityChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityCityChoiceBinding)bind(component, view, com.fenvolia.train.home.R.layout.home_activity_city_choice);
  }
}
