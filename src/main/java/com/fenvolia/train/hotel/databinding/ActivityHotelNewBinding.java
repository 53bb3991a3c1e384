/*
 * Holds the hotel new layout's MagicIndicator and NoScrollViewPager in final non-null fields and
 * supplies static inflate and bind factories for that layout. The short forms pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * R.layout.activity_hotel_new and cast the result to this type.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.widget.viewpager.NoScrollViewPager;
import com.fenvolia.train.hotel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract; a subclass maps the layout's views and passes them to the protected constructor.
 */
public abstract class ActivityHotelNewBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager viewPager;

  protected ActivityHotelNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, NoScrollViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observed-field slots
    // the base keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHotelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHotelNewBinding)inflateInternal(inflater, R.layout.activity_hotel_new, null, false, component);
  }

  @NonNull
  public static ActivityHotelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, yet the method still returns this
    // layout's binding.
    return (ActivityHotelNewBinding)inflateInternal(inflater, R.layout.activity_hotel_new, root, attachToRoot, component);
  }

  /**
   * Wraps an existing activity_hotel_new view tree instead of inflating a new one.
   */
  public static ActivityHotelNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHotelNewBinding)bind(component, view, R.layout.activity_hotel_new);
  }
}
