/*
 * Exposes the views of the city_search_fragment layout that have ids (an EditText, two TextViews
 * and a RecyclerView) as final fields of an abstract ViewDataBinding, and supplies static
 * factories for it. Overloads without a component argument pass DataBindingUtil's default
 * component to the overload that takes one. That overload inflates the layout through
 * inflateInternal, or wraps an already inflated view through the base bind, and casts the result
 * to this type.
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
 * Holds the views of city_search_fragment.
 */
public abstract class CitySearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText inputSearchBox;

  @NonNull
  public final android.widget.TextView searchCancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecycleView;

  @NonNull
  public final android.widget.TextView emptyTips;

  /**
   * Only subclasses call this. The four views arrive in the order of bindings slots 1 to 4 and are
   * stored as passed.
   */
  protected CitySearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText inputSearchBox, android.widget.TextView searchCancel, androidx.recyclerview.widget.RecyclerView searchRecycleView, android.widget.TextView emptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchBox = inputSearchBox;
    this.searchCancel = searchCancel;
    this.searchRecycleView = searchRecycleView;
    this.emptyTips = emptyTips;
  }

  @NonNull
  public static CitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that has not been added to any
    // ViewGroup.
    return (CitySearchFragmentBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.city_search_fragment, null, false, component);
  }

  @NonNull
  public static CitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of inflation.
    return (CitySearchFragmentBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.city_search_fragment, root, attachToRoot, component);
  }

  public static CitySearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CitySearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view should come from; the
    // ViewDataBinding it returns is cast here.
    return (CitySearchFragmentBinding)bind(component, view, com.fenvolia.train.home.R.layout.city_search_fragment);
  }
}
