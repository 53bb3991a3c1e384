/*
 * Exposes the three child references of the advert_activity layout and the ways to get a binding
 * for it, either by inflating the layout or by wrapping a view already inflated. Every overload
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.advert_activity, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.fenvolia.train.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.advert.R;

/**
 * Binding for R.layout.advert_activity: adImgBg, adStartHome, publicToolbar.
 */
public abstract class AdvertActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView adImgBg;

  @NonNull
  public final android.widget.TextView adStartHome;

  /**
   * Not a view but the binding of the included toolbar layout, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  protected AdvertActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView adImgBg,
      android.widget.TextView adStartHome,
      com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImgBg = adImgBg;
    this.adStartHome = adStartHome;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertActivityBinding>inflateInternal(inflater, R.layout.advert_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout attributes of the inflated root are not turned into layout
    // params.
    return ViewDataBinding.<AdvertActivityBinding>inflateInternal(inflater, R.layout.advert_activity, null, false, component);
  }

  public static AdvertActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be the one DataBinderMapperImpl expects for advert_activity, or that
    // mapper throws.
    return (AdvertActivityBinding)bind(component, view, R.layout.advert_activity);
  }
}
