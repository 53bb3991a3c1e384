/*
 * Binds the hotel_activity_image layout: it keeps final references to the included toolbar binding
 * and the image RecyclerView, and offers static factories that inflate the layout or wrap a view
 * that is already inflated. Every overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

public abstract class HotelActivityImageBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout rather than a view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvHotelImgList;

  /**
   * _localFieldCount sizes the parent's tracking of observed fields; the subclass passes 1, for
   * the toolbar.
   */
  protected HotelActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublicToolbarBinding publicToolbar, RecyclerView rvHotelImgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.rvHotelImgList = rvHotelImgList;
  }

  @NonNull
  public static HotelActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached, with a null root and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotelActivityImageBinding>inflateInternal(inflater, R.layout.hotel_activity_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotelActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotelActivityImageBinding>inflateInternal(inflater, R.layout.hotel_activity_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated hotel_activity_image layout, because the cast in the
   * other overload depends on that layout id.
   */
  public static HotelActivityImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelActivityImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HotelActivityImageBinding)bind(component, view, R.layout.hotel_activity_image);
  }
}
