/*
 * Gives typed access to the views of the travel_activity_details layout, so callers reach them
 * through fields instead of looking up ids. The static inflate and bind overloads build an
 * instance either from the layout resource or from a view that is already inflated. Each overload
 * ends in ViewDataBinding's inflateInternal or its three-argument bind, always with the same
 * layout id. The constructor receives views that are already located and stores them in final
 * fields that never change for the life of the binding. A concrete subclass decides which located
 * view goes into which parameter.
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

/**
 * Abstract, so instances come only from the inflate and bind factories, which build whatever
 * binding class is registered for this layout id; callers then read the public final fields
 * directly.
 */
public abstract class TravelActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTripDurationText;

  @NonNull
  public final CheckBox tripUserCheckBox;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final ConstraintLayout itemTripTrainLayout;

  @NonNull
  public final ConstraintLayout tripDetailsRvLayout;

  @NonNull
  public final ConstraintLayout tripDetailsWeatherLayout;

  @NonNull
  public final ImageView itemTripIconView;

  @NonNull
  public final LinearLayout itemTripUserLayout;

  @NonNull
  public final ImageView tripDetailsBgView;

  @NonNull
  public final RelativeLayout tripDetailsLayout;

  @NonNull
  public final NestedScrollView tripDetailsScrollView;

  @NonNull
  public final RecyclerView tripDetailsRecycler;

  @NonNull
  public final TextView tripDetailsDayText;

  @NonNull
  public final TextView tripDetailsBottomDesText;

  @NonNull
  public final TextView tripDetailsExitText;

  @NonNull
  public final TextView tripDetailsEndStationText;

  @NonNull
  public final TextView tripDetailsEndTimeText;

  @NonNull
  public final TextView tripDetailsLateDescText;

  @NonNull
  public final TextView tripDetailsStartStationText;

  @NonNull
  public final TextView tripDetailsTitleRvText;

  @NonNull
  public final TextView tripDetailsTrainNoText;

  @NonNull
  public final TextView tripDetailsWaitFlagsText;

  @NonNull
  public final TextView tripDetailsWicketText;

  @NonNull
  public final TextView tripDetailsStartTimeText;

  @NonNull
  public final ImageView weatherIconView;

  @NonNull
  public final TextView weatherEndStationText;

  @NonNull
  public final TextView weatherTypeText;

  @NonNull
  public final TextView weatherStationText;

  @NonNull
  public final TextView weatherTemperatureText;

  @NonNull
  public final View itemTripLeftView;

  @NonNull
  public final View itemTripRightView;

  /**
   * Held as the included layout's own binding rather than as a view, so the toolbar's views are
   * reached through this object.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView tripUserBottomRecycler;

  @NonNull
  public final RecyclerView tripUserRecycler;

  /**
   * The parameter order differs from the field order, and the parameter names differ from the
   * field names, so each assignment below pairs them explicitly. A caller must pass views in
   * exactly this order. Swapping two views of the same type, such as two of the many TextViews,
   * still compiles but fills the wrong field.
   */
  protected TravelActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTripUserCheck, ConstraintLayout clItemTripTrain, ConstraintLayout clTripDetailsRv,
      ConstraintLayout clTripDetailsWeather, ImageView imgItemTripIcon, ImageView imgTripDetailsBg,
      ImageView imgWeatherIcon, LinearLayout llItemTripUser, RelativeLayout llTripDetails,
      NestedScrollView nslTripDetails, PublicToolbarBinding publicToolbar,
      RecyclerView rvTripDetails, RecyclerView ryTripUser, RecyclerView ryTripUserBottom,
      TextView tvAddTripDurtion, TextView tvEndTime, TextView tvTripDetailsBottomDes,
      TextView tvTripDetailsDay, TextView tvTripDetailsEndStation, TextView tvTripDetailsEndTime,
      TextView tvTripDetailsExit, TextView tvTripDetailsLatedesc,
      TextView tvTripDetailsStartStation, TextView tvTripDetailsStartTime,
      TextView tvTripDetailsTitleRv, TextView tvTripDetailsTrainno, TextView tvTripDetailsWaitflags,
      TextView tvTripDetailsWicket, TextView tvWeatherEndStation, TextView tvWeatherStation,
      TextView tvWeatherTemperature, TextView tvWeatherType, View viewItemTripLeft,
      View viewItemTripRight) {
    // Hands the binding component, the root view and the observed-field count to ViewDataBinding
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTripDurationText = tvAddTripDurtion;
    this.tripUserCheckBox = cbTripUserCheck;
    this.endTimeText = tvEndTime;
    this.itemTripTrainLayout = clItemTripTrain;
    this.tripDetailsRvLayout = clTripDetailsRv;
    this.tripDetailsWeatherLayout = clTripDetailsWeather;
    this.itemTripIconView = imgItemTripIcon;
    this.itemTripUserLayout = llItemTripUser;
    this.tripDetailsBgView = imgTripDetailsBg;
    this.tripDetailsLayout = llTripDetails;
    this.tripDetailsScrollView = nslTripDetails;
    this.tripDetailsRecycler = rvTripDetails;
    this.tripDetailsDayText = tvTripDetailsDay;
    this.tripDetailsBottomDesText = tvTripDetailsBottomDes;
    this.tripDetailsExitText = tvTripDetailsExit;
    this.tripDetailsEndStationText = tvTripDetailsEndStation;
    this.tripDetailsEndTimeText = tvTripDetailsEndTime;
    this.tripDetailsLateDescText = tvTripDetailsLatedesc;
    this.tripDetailsStartStationText = tvTripDetailsStartStation;
    this.tripDetailsTitleRvText = tvTripDetailsTitleRv;
    this.tripDetailsTrainNoText = tvTripDetailsTrainno;
    this.tripDetailsWaitFlagsText = tvTripDetailsWaitflags;
    this.tripDetailsWicketText = tvTripDetailsWicket;
    this.tripDetailsStartTimeText = tvTripDetailsStartTime;
    this.weatherIconView = imgWeatherIcon;
    this.weatherEndStationText = tvWeatherEndStation;
    this.weatherTypeText = tvWeatherType;
    this.weatherStationText = tvWeatherStation;
    this.weatherTemperatureText = tvWeatherTemperature;
    this.itemTripLeftView = viewItemTripLeft;
    this.itemTripRightView = viewItemTripRight;
    this.publicToolbar = publicToolbar;
    this.tripUserBottomRecycler = ryTripUserBottom;
    this.tripUserRecycler = ryTripUser;
  }

  /**
   * Delegates to the two-argument overload with the default component, so the result has no parent
   * and is not attached to one.
   */
  @NonNull
  public static TravelActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null parent and attachToParent true, the inflated root is added to parent as in
   * LayoutInflater.inflate. With a null parent, the root gets no layout params from a parent.
   */
  @NonNull
  public static TravelActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and leaves the parent and attach choice exactly as the caller
    // gave them.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type witness lets inflateInternal return this type without a cast. The layout id decides
    // which layout file these fields describe.
    return ViewDataBinding.<TravelActivityDetailsBinding>inflateInternal(inflater, R.layout.travel_activity_details, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TravelActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null parent and no attach, so the caller must
    // add the root view to a container itself.
    return ViewDataBinding.<TravelActivityDetailsBinding>inflateInternal(inflater, R.layout.travel_activity_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated travel_activity_details layout, because the
   * three-argument bind below looks up the binding by this layout id.
   */
  public static TravelActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // A three-argument call cannot match either bind overload declared here, so it resolves to
    // ViewDataBinding's static bind. The cast holds because that call builds the binding class
    // registered for this layout id.
    return (TravelActivityDetailsBinding)bind(component, view, R.layout.travel_activity_details);
  }
}
