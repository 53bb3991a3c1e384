/*
 * Gives typed access to the views of the travel_fragment_station layout. The static inflate and
 * bind overloads all end in ViewDataBinding's inflateInternal or its three-argument bind, using
 * that layout id, and return the binding class registered for it. The constructor stores the views
 * it is handed in public final fields, which never change afterwards, so callers reach each view
 * without an id lookup.
 */
package com.fenvolia.train.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolia.train.commonres.widget.view.CustomLayout;
import com.fenvolia.train.travel.R;

/**
 * Abstract, so instances come only from inflate or bind; the fields are read directly by callers.
 */
public abstract class TravelFragmentStationBinding extends ViewDataBinding {
  @NonNull
  public final Button addTripButton;

  @NonNull
  public final TextView defaultDateTimeText;

  @NonNull
  public final RelativeLayout addTripRelativeLayout;

  @NonNull
  public final RecyclerView addTripRecycler;

  @NonNull
  public final LinearLayout addTripStartTimeLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final MotionLayout cityMotionLayout;

  @NonNull
  public final LinearLayout onlyHighSpeedLayout;

  @NonNull
  public final NestedScrollView addTripScrollView;

  /**
   * CustomLayout comes from the commonres widget package, so its behaviour is defined outside this
   * binding.
   */
  @NonNull
  public final CustomLayout startAddTripLayout;

  @NonNull
  public final CustomLayout timeAddTripLayout;

  @NonNull
  public final ConstraintLayout ticketAddTripLayout;

  @NonNull
  public final View deviceLineView;

  @NonNull
  public final TextView destinationLocationTitleText;

  @NonNull
  public final TextView startLocationTitleText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView startDateDescText;

  /**
   * Typed as the Lottie animation view, so callers can drive its animation through this field.
   */
  @NonNull
  public final LottieAnimationView changeIconAnimationView;

  @NonNull
  public final LinearLayout addTripLayout;


  @NonNull
  public final TextView startCityTextView;

  @NonNull
  public final TextView endCityTextView;

  /**
   * The parameter order differs from the field order, and the names differ too, so each assignment
   * pairs them explicitly. For example, endCityView is the ninth parameter but fills
   * endCityTextView. The last five parameters are all TextViews, so swapping any two of them still
   * compiles but fills the wrong field.
   */
  protected TravelFragmentStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTripBtn, RelativeLayout addTripRl, RecyclerView addTripRv,
      LinearLayout addTripStartTime, TextView clFilter, CustomLayout clStartAddTrip,
      CustomLayout clTimeAddTrip, View deviceLine, TextView endCityView,
      LottieAnimationView ivChangeIconView, LinearLayout llAddTrip, MotionLayout llCity,
      LinearLayout llOnlyHighSpeed, NestedScrollView nsvAddTrip, ConstraintLayout rlTicketAddTrip,
      TextView startCityView, TextView tvDefaultDateTime, TextView tvDestinationLocationTitle,
      TextView tvStartDateDesc, TextView tvStartLocationTitle, TextView tvStartTime) {
    // Passes the component, the root and the observed-field count to ViewDataBinding before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTripButton = addTripBtn;
    this.defaultDateTimeText = tvDefaultDateTime;
    this.addTripRelativeLayout = addTripRl;
    this.addTripRecycler = addTripRv;
    this.addTripStartTimeLayout = addTripStartTime;
    this.filterText = clFilter;
    this.cityMotionLayout = llCity;
    this.onlyHighSpeedLayout = llOnlyHighSpeed;
    this.addTripScrollView = nsvAddTrip;
    this.startAddTripLayout = clStartAddTrip;
    this.timeAddTripLayout = clTimeAddTrip;
    this.ticketAddTripLayout = rlTicketAddTrip;
    this.deviceLineView = deviceLine;
    this.destinationLocationTitleText = tvDestinationLocationTitle;
    this.startLocationTitleText = tvStartLocationTitle;
    this.startTimeText = tvStartTime;
    this.startDateDescText = tvStartDateDesc;
    this.changeIconAnimationView = ivChangeIconView;
    this.addTripLayout = llAddTrip;
    this.startCityTextView = startCityView;
    this.endCityTextView = endCityView;
  }

  @NonNull
  public static TravelFragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TravelFragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelFragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type witness avoids a cast, and the layout id ties these fields to
    // travel_fragment_station.
    return ViewDataBinding.<TravelFragmentStationBinding>inflateInternal(inflater, R.layout.travel_fragment_station, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TravelFragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attach, so the caller must add
    // the root view to a container.
    return ViewDataBinding.<TravelFragmentStationBinding>inflateInternal(inflater, R.layout.travel_fragment_station, null, false, component);
  }

  /**
   * The view must be the root of an inflated travel_fragment_station layout.
   */
  public static TravelFragmentStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelFragmentStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's three-argument static bind, because neither overload declared
    // here takes three arguments.
    return (TravelFragmentStationBinding)bind(component, view, R.layout.travel_fragment_station);
  }
}
