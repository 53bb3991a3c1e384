/*
 * Gives typed access to hotel_item_template: an ImageView and two TextViews. The static inflate
 * overloads inflate R.layout.hotel_item_template, and bind wraps a root view that is already
 * inflated. All of them reach the ViewDataBinding base, which builds the concrete binding for that
 * layout id and returns it cast to this type. Callers that give no component get
 * DataBindingUtil.getDefaultComponent() filled in.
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
 * Typed holder for hotel_item_template.
 */
public abstract class HotelItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHotelTemplate;

  @NonNull
  public final android.widget.TextView tvHotelTitle;

  @NonNull
  public final android.widget.TextView tvSubHotelTitle;

  /**
   * Stores the views found by the subclass; _localFieldCount goes to the base, which sizes its
   * table of observed fields from it.
   */
  protected HotelItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHotelTemplate, android.widget.TextView tvHotelTitle, android.widget.TextView tvSubHotelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotelTemplate = ivHotelTemplate;
    this.tvHotelTitle = tvHotelTitle;
    this.tvSubHotelTitle = tvSubHotelTitle;
  }

  @NonNull
  public static HotelItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without layout params from any
    // parent; use the three-argument overload to supply one.
    return (HotelItemTemplateBinding)inflateInternal(inflater, R.layout.hotel_item_template, null, false, component);
  }

  @NonNull
  public static HotelItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelItemTemplateBinding)inflateInternal(inflater, R.layout.hotel_item_template, root, attachToRoot, component);
  }

  public static HotelItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelItemTemplateBinding)bind(component, view, R.layout.hotel_item_template);
  }
}
