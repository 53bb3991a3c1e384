/*
 * Gives typed access to the fourteen views of hotel_item_info_title: several text views, a
 * RecyclerView, two ConstraintLayouts and an ImageView. The static inflate and bind methods pass
 * that layout id to ViewDataBinding, which builds the registered binding and returns it cast to
 * this type. That binding's constructor hands over the views it found, and they are kept in final
 * fields. Overloads without a component use DataBindingUtil's default one and forward.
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
 * Typed holder for hotel_item_info_title.
 */
public abstract class HotelItemInfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hotelTitle;

  @NonNull
  public final android.widget.TextView tvOpenYear;

  @NonNull
  public final android.widget.TextView tvFeatures;

  /**
   * This class gives the RecyclerView no adapter; whoever shows its items must set one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFacility;

  @NonNull
  public final android.widget.TextView tvHotelDetail;

  /**
   * The ConstraintLayout and ImageView fields are typed to their own view classes, so callers need
   * no casts to use them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clScore;

  @NonNull
  public final android.widget.TextView tValue;

  @NonNull
  public final android.widget.TextView tValueLevel;

  @NonNull
  public final android.widget.TextView tvLiveCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAddress;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.ImageView ivTraffic;

  @NonNull
  public final android.widget.TextView tvTraffic;

  @NonNull
  public final android.widget.TextView tvMap;

  /**
   * Argument order must match the slot order the subclass uses: hotelTitle comes from slot 1 and
   * tvMap from slot 14.
   */
  protected HotelItemInfoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hotelTitle, android.widget.TextView tvOpenYear, android.widget.TextView tvFeatures, androidx.recyclerview.widget.RecyclerView rvFacility, android.widget.TextView tvHotelDetail, androidx.constraintlayout.widget.ConstraintLayout clScore, android.widget.TextView tValue, android.widget.TextView tValueLevel, android.widget.TextView tvLiveCount, androidx.constraintlayout.widget.ConstraintLayout clAddress, android.widget.TextView tvAddress, android.widget.ImageView ivTraffic, android.widget.TextView tvTraffic, android.widget.TextView tvMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelTitle = hotelTitle;
    this.tvOpenYear = tvOpenYear;
    this.tvFeatures = tvFeatures;
    this.rvFacility = rvFacility;
    this.tvHotelDetail = tvHotelDetail;
    this.clScore = clScore;
    this.tValue = tValue;
    this.tValueLevel = tValueLevel;
    this.tvLiveCount = tvLiveCount;
    this.clAddress = clAddress;
    this.tvAddress = tvAddress;
    this.ivTraffic = ivTraffic;
    this.tvTraffic = tvTraffic;
    this.tvMap = tvMap;
  }

  /**
   * Inflates detached, using the default component; the caller must still add the result to a
   * parent.
   */
  @NonNull
  public static HotelItemInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelItemInfoTitleBinding)inflateInternal(inflater, R.layout.hotel_item_info_title, null, false, component);
  }

  @NonNull
  public static HotelItemInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the component set for the app, or null if none
    // was set, before the call forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelItemInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelItemInfoTitleBinding)inflateInternal(inflater, R.layout.hotel_item_info_title, root, attachToRoot, component);
  }

  /**
   * Expects a view tree already inflated from hotel_item_info_title, such as a reused item view.
   */
  public static HotelItemInfoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelItemInfoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotelItemInfoTitleBinding)bind(component, view, R.layout.hotel_item_info_title);
  }
}
