/*
 * Gives typed access to the views of the travel detail screen layout, with one final field per
 * view that has an id, plus the included toolbar's own binding. The static inflate methods build
 * the view tree from R.layout.activity_travel_info_detail, and bind wraps a tree that already
 * exists. Each of them casts the base class result to this type, so the concrete subclass does the
 * field wiring. The overloads without a component argument fall back to DataBindingUtil's default
 * component, while the deprecated ones pass the component through explicitly.
 */
package com.fenvolia.train.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.travel.R;

public abstract class ActivityTravelInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTripUserCheck;

  @NonNull
  public final ConstraintLayout clItemTripTrain;

  @NonNull
  public final ConstraintLayout clTripDetailsRv;

  @NonNull
  public final LinearLayout clTripDetailsWeather;

  /**
   * The layout's root ConstraintLayout, which the subclass fills from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgItemTripIcon;

  @NonNull
  public final ImageView imgTripDetailsBg;

  @NonNull
  public final ImageView ivTripDetailsNoIcon;

  @NonNull
  public final ImageView ivTripTrainShadow;

  @NonNull
  public final View lineTravelInfoSeat;

  @NonNull
  public final View lineTravelInfoWeather;

  @NonNull
  public final LinearLayout llItemTripUser;

  @NonNull
  public final RelativeLayout llTripDetails;

  @NonNull
  public final NestedScrollView nslTripDetails;

  /**
   * This is a binding for the included toolbar layout, not a view; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvTravelInfoWeather;

  @NonNull
  public final RecyclerView rvTripDetails;

  @NonNull
  public final RecyclerView ryTripUser;

  @NonNull
  public final RecyclerView ryTripUserBottom;

  @NonNull
  public final TextView tvAddTripDurtion;

  @NonNull
  public final TextView tvTravelInfoWeatherNo;

  @NonNull
  public final TextView tvTripDetailsBottomDes;

  @NonNull
  public final TextView tvTripDetailsDay;

  @NonNull
  public final TextView tvTripDetailsEndStation;

  @NonNull
  public final TextView tvTripDetailsEndTime;

  @NonNull
  public final TextView tvTripDetailsExit;

  @NonNull
  public final TextView tvTripDetailsLatedesc;

  @NonNull
  public final TextView tvTripDetailsStartStation;

  @NonNull
  public final TextView tvTripDetailsStartTime;

  @NonNull
  public final TextView tvTripDetailsTitleRv;

  @NonNull
  public final TextView tvTripDetailsTrainno;

  @NonNull
  public final TextView tvTripDetailsWaitflags;

  /**
   * _localFieldCount goes to the base class as the number of observed local slots, and the
   * subclass passes 1 for the toolbar binding it watches. Every view argument is stored as given,
   * so callers must supply them in exactly this parameter order.
   */
  protected ActivityTravelInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTripUserCheck, ConstraintLayout clItemTripTrain, ConstraintLayout clTripDetailsRv,
      LinearLayout clTripDetailsWeather, ConstraintLayout content, ImageView imgItemTripIcon,
      ImageView imgTripDetailsBg, ImageView ivTripDetailsNoIcon, ImageView ivTripTrainShadow,
      View lineTravelInfoSeat, View lineTravelInfoWeather, LinearLayout llItemTripUser,
      RelativeLayout llTripDetails, NestedScrollView nslTripDetails, PublicToolbarBinding publicToolbar,
      RecyclerView rvTravelInfoWeather, RecyclerView rvTripDetails, RecyclerView ryTripUser,
      RecyclerView ryTripUserBottom, TextView tvAddTripDurtion, TextView tvTravelInfoWeatherNo,
      TextView tvTripDetailsBottomDes, TextView tvTripDetailsDay, TextView tvTripDetailsEndStation,
      TextView tvTripDetailsEndTime, TextView tvTripDetailsExit, TextView tvTripDetailsLatedesc,
      TextView tvTripDetailsStartStation, TextView tvTripDetailsStartTime, TextView tvTripDetailsTitleRv,
      TextView tvTripDetailsTrainno, TextView tvTripDetailsWaitflags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTripUserCheck = cbTripUserCheck;
    this.clItemTripTrain = clItemTripTrain;
    this.clTripDetailsRv = clTripDetailsRv;
    this.clTripDetailsWeather = clTripDetailsWeather;
    this.content = content;
    this.imgItemTripIcon = imgItemTripIcon;
    this.imgTripDetailsBg = imgTripDetailsBg;
    this.ivTripDetailsNoIcon = ivTripDetailsNoIcon;
    this.ivTripTrainShadow = ivTripTrainShadow;
    this.lineTravelInfoSeat = lineTravelInfoSeat;
    this.lineTravelInfoWeather = lineTravelInfoWeather;
    this.llItemTripUser = llItemTripUser;
    this.llTripDetails = llTripDetails;
    this.nslTripDetails = nslTripDetails;
    this.publicToolbar = publicToolbar;
    this.rvTravelInfoWeather = rvTravelInfoWeather;
    this.rvTripDetails = rvTripDetails;
    this.ryTripUser = ryTripUser;
    this.ryTripUserBottom = ryTripUserBottom;
    this.tvAddTripDurtion = tvAddTripDurtion;
    this.tvTravelInfoWeatherNo = tvTravelInfoWeatherNo;
    this.tvTripDetailsBottomDes = tvTripDetailsBottomDes;
    this.tvTripDetailsDay = tvTripDetailsDay;
    this.tvTripDetailsEndStation = tvTripDetailsEndStation;
    this.tvTripDetailsEndTime = tvTripDetailsEndTime;
    this.tvTripDetailsExit = tvTripDetailsExit;
    this.tvTripDetailsLatedesc = tvTripDetailsLatedesc;
    this.tvTripDetailsStartStation = tvTripDetailsStartStation;
    this.tvTripDetailsStartTime = tvTripDetailsStartTime;
    this.tvTripDetailsTitleRv = tvTripDetailsTitleRv;
    this.tvTripDetailsTrainno = tvTripDetailsTrainno;
    this.tvTripDetailsWaitflags = tvTripDetailsWaitflags;
  }

  /**
   * Inflates a new detail screen that is not attached to any parent, using the default component.
   */
  @NonNull
  public static ActivityTravelInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, typed only as Object here, and pass it
   * straight through.
   */
  @Deprecated
  @NonNull
  public static ActivityTravelInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied, so the caller
    // must add the returned root view itself.
    return (ActivityTravelInfoDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_travel_info_detail, null, false, component);
  }

  /**
   * Use this form when a parent exists, so the root gets that parent's layout params; attachToRoot
   * true also adds the root as a child.
   */
  @NonNull
  public static ActivityTravelInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTravelInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTravelInfoDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_travel_info_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view expected to be the root of an activity_travel_info_detail tree, using the default
   * component.
   */
  public static ActivityTravelInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTravelInfoDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_travel_info_detail);
  }
}
