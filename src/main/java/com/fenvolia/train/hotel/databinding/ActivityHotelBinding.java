/*
 * Declares the typed view fields of the activity_hotel layout and the static ways to get an
 * instance: inflate builds the layout's views, and bind wraps a tree that already exists. Each
 * field is assigned once, in the constructor, from the views ActivityHotelBindingImpl collects by
 * id or include, and is final after that. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those call into ViewDataBinding and cast its result to
 * this type.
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
 * Typed holder for activity_hotel.
 */
public abstract class ActivityHotelBinding extends ViewDataBinding {
  /**
   * A nested binding for the included public_toolbar layout rather than a plain view; the Impl
   * registers it as contained so its bindings run with this one.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding toolbar;

  @NonNull
  public final com.youth.banner.Banner hotelBanner;

  @NonNull
  public final com.youth.banner.Banner bannerCash;

  @NonNull
  public final android.widget.TextView hotelCity;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView startSelectHotel;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView inTime;

  @NonNull
  public final android.widget.TextView inDesc;

  @NonNull
  public final android.widget.TextView timeCount;

  @NonNull
  public final android.widget.TextView outTime;

  @NonNull
  public final android.widget.TextView outDesc;

  @NonNull
  public final android.widget.ImageView iv9;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTag;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTagPrice;

  @NonNull
  public final android.widget.TextView tvStarPriceContent;

  @NonNull
  public final android.widget.ImageView ivStarPriceClear;

  @NonNull
  public final android.widget.TextView searchHotel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTemplates;

  /**
   * _localFieldCount is the number of locally observed fields, which the Impl gives as 1. The
   * views arrive in the order of the Impl's slot table, slots 1 to 19.
   */
  protected ActivityHotelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvolia.train.commonres.databinding.PublicToolbarBinding toolbar, com.youth.banner.Banner hotelBanner, com.youth.banner.Banner bannerCash, android.widget.TextView hotelCity, android.widget.TextView tvLocation, android.widget.TextView startSelectHotel, android.widget.ImageView ivClear, android.widget.TextView inTime, android.widget.TextView inDesc, android.widget.TextView timeCount, android.widget.TextView outTime, android.widget.TextView outDesc, android.widget.ImageView iv9, androidx.constraintlayout.widget.ConstraintLayout clTag, androidx.constraintlayout.widget.ConstraintLayout clTagPrice, android.widget.TextView tvStarPriceContent, android.widget.ImageView ivStarPriceClear, android.widget.TextView searchHotel, androidx.recyclerview.widget.RecyclerView recyclerViewTemplates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.hotelBanner = hotelBanner;
    this.bannerCash = bannerCash;
    this.hotelCity = hotelCity;
    this.tvLocation = tvLocation;
    this.startSelectHotel = startSelectHotel;
    this.ivClear = ivClear;
    this.inTime = inTime;
    this.inDesc = inDesc;
    this.timeCount = timeCount;
    this.outTime = outTime;
    this.outDesc = outDesc;
    this.iv9 = iv9;
    this.clTag = clTag;
    this.clTagPrice = clTagPrice;
    this.tvStarPriceContent = tvStarPriceContent;
    this.ivStarPriceClear = ivStarPriceClear;
    this.searchHotel = searchHotel;
    this.recyclerViewTemplates = recyclerViewTemplates;
  }

  @NonNull
  public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is attached
    // nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_hotel through DataBindingUtil, which creates the
    // binding class for that layout; the cast relies on that class extending this one.
    return (ActivityHotelBinding)inflateInternal(inflater, R.layout.activity_hotel, null, false, component);
  }

  @NonNull
  public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to [root]; with false, [root] only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHotelBinding)inflateInternal(inflater, R.layout.activity_hotel, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from activity_hotel.
   */
  public static ActivityHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding created for the view's layout; the cast to this type relies on the view
    // coming from activity_hotel.
    return (ActivityHotelBinding)bind(component, view, R.layout.activity_hotel);
  }
}
