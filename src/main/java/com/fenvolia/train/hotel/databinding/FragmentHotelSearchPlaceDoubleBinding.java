/*
 * Holds the list of fragment_hotel_search_place_double, reached by inflating the layout or by
 * binding an existing view. The non-deprecated overloads supply DataBindingUtil's default
 * component and call the deprecated ones. Only the deprecated overloads pass this layout's id to
 * inflateInternal or bind and cast the result.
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
 * Typed holder for fragment_hotel_search_place_double.
 */
public abstract class FragmentHotelSearchPlaceDoubleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * One final field, set once; the local field count comes from the subclass, which uses 0.
   */
  protected FragmentHotelSearchPlaceDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHotelSearchPlaceDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelSearchPlaceDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Lets a component be passed explicitly; it may be null.
    return (FragmentHotelSearchPlaceDoubleBinding)inflateInternal(inflater, R.layout.fragment_hotel_search_place_double, null, false, component);
  }

  @NonNull
  public static FragmentHotelSearchPlaceDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then inflates with root's layout parameters, attaching only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHotelSearchPlaceDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHotelSearchPlaceDoubleBinding)inflateInternal(inflater, R.layout.fragment_hotel_search_place_double, root, attachToRoot, component);
  }

  public static FragmentHotelSearchPlaceDoubleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_hotel_search_place_double.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotelSearchPlaceDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns for this layout to this type.
    return (FragmentHotelSearchPlaceDoubleBinding)bind(component, view, R.layout.fragment_hotel_search_place_double);
  }
}
