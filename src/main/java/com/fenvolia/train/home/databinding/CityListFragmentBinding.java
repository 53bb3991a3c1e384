/*
 * Exposes the views of the city_list_fragment layout that have ids (a TextView, a RecyclerView and
 * a SideIndexBar) as final fields of an abstract ViewDataBinding, and supplies static factories
 * for it. Each overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one. That overload either inflates the layout through inflateInternal or
 * wraps an already inflated view through the base bind, and then casts the result to this type.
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
 * Holds the views of city_list_fragment.
 */
public abstract class CityListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView searchView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cpCityRecyclerview;

  @NonNull
  public final com.fenvolia.train.commonres.widget.view.SideIndexBar sideIndexBar;

  /**
   * Only subclasses call this, passing views already found in the inflated tree.
   */
  protected CityListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView searchView, androidx.recyclerview.widget.RecyclerView cpCityRecyclerview, com.fenvolia.train.commonres.widget.view.SideIndexBar sideIndexBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.cpCityRecyclerview = cpCityRecyclerview;
    this.sideIndexBar = sideIndexBar;
  }

  @NonNull
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that has not been added to any
    // ViewGroup.
    return (CityListFragmentBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.city_list_fragment, null, false, component);
  }

  @NonNull
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CityListFragmentBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.city_list_fragment, root, attachToRoot, component);
  }

  public static CityListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view is expected to come from; the
    // ViewDataBinding it returns is cast to this type.
    return (CityListFragmentBinding)bind(component, view, com.fenvolia.train.home.R.layout.city_list_fragment);
  }
}
